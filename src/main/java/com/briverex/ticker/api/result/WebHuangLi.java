package com.briverex.ticker.api.result;

public class WebHuangLi {
}
