/*
 * Registers the app's Koin definitions: models, one view model and the HTTP service interfaces. A
 * base URL built from the server_host resource feeds two lazily built Retrofit instances that
 * differ only in their OkHttp client. Each service singleton reads one of the two lazy delegates,
 * and that choice decides whether its calls go through the caching client or the plain one.
 */
package com.briverex.ticker

import com.briverex.ticker.api.Api
import com.briverex.ticker.api.service.AliPayApi
import com.briverex.ticker.api.service.AppVersionApi
import com.briverex.ticker.api.service.ICalendarTokenApi
import com.briverex.ticker.api.service.MediaApi
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.api.service.PremiumApi
import com.briverex.ticker.api.service.SmsApi
import com.briverex.ticker.api.service.TimeSpanApi
import com.briverex.ticker.api.service.UserApi
import com.briverex.ticker.api.service.WeChatApi
import com.briverex.ticker.api.utils.GsonUtil
import com.briverex.ticker.bean.model.LabelModel
import com.briverex.ticker.bean.model.PremiumModel
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.ui.inhistory.InHistoryViewModel
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implementing (Module) -> Unit lets an instance stand in for a module-building lambda; invoke
 * fills the Module it is given.
 */
internal class KoinModuleSetup(val application: MyApplication) : (Module) -> Unit {

    override fun invoke(koin: Module) {
        val appInstance = application
        // Both Retrofit instances are built on first injection, after Api.init has set the caching
        // client. The single lambdas share them.
        koin.apply {
            // Read once when invoke runs, not lazily; a host value X becomes X/api/v1/, and the
            // trailing slash matters because Retrofit rejects base URLs whose path lacks it.
            val baseUrl = appInstance.getString(R.string.server_host) + "/api/v1/"
            // Retrofit backed by the caching HTTP client
            val cacheRetrofit by lazy { Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Api.cacheRetrofitClient)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .build() }
            // Retrofit backed by the plain HTTP client
            val retrofit by lazy { Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Api.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .build() }

            // One UserModel is shared by every injection point.
            single<UserModel> { UserModel() }

            // factory builds a new instance on each injection, unlike the single definitions.
            factory<InHistoryViewModel> { InHistoryViewModel() }

            factory<LabelModel> { LabelModel() }

            // Injecting Retrofit directly yields the caching instance, never the plain one.
            single<Retrofit> { cacheRetrofit }

            single<AliPayApi> { cacheRetrofit.create(AliPayApi::class.java) }

            single<MediaApi> { cacheRetrofit.create(MediaApi::class.java) }

            single<PremiumApi> { retrofit.create(PremiumApi::class.java) }

            single<MomentApi> { retrofit.create(MomentApi::class.java) }

            single<UserApi> { retrofit.create(UserApi::class.java) }

            single<WeChatApi> { retrofit.create(WeChatApi::class.java) }

            single<TimeSpanApi> { retrofit.create(TimeSpanApi::class.java) }

            single<SmsApi> { retrofit.create(SmsApi::class.java) }

            single<AppVersionApi> { retrofit.create(AppVersionApi::class.java) }

            // get() resolves the constructor argument by type from the container, so that type
            // must be registered.
            single<PremiumModel> { PremiumModel(get()) }

            single<ICalendarTokenApi> { retrofit.create(ICalendarTokenApi::class.java) }
        }
    }
}
