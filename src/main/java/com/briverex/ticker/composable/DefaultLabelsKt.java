package com.briverex.ticker.composable;

import com.briverex.ticker.bean.Label;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00010\0\u00a8\u0006\u0003"}, d2 = {"", "Lcom/briverex/ticker/bean/Label;", "a", "7_6_3_KU_ANRelease"}, k = 2, mv = {1, 5, 1})
public final class DefaultLabelsKt {
    @NotNull
    public static final List<Label> defaultLabels() {
        Label birthday = new Label();
        birthday.setName("生日");
        Label work = new Label();
        work.setName("工作");
        Label holiday = new Label();
        holiday.setName("节假日");
        return CollectionsKt.listOf(new Label[]{birthday, work, holiday});
    }
}
