/*
 * Wires the app's dependency graph for Koin. dataModules registers preference and ad helpers,
 * apiModules builds the JSON, HTTP and Retrofit pieces for the vocal remover service, and
 * appModules exposes the application, the Room database with its DAOs, and the repositories.
 * Singletons are created once, on first request, while each repository factory builds a fresh
 * instance every time it is injected. Constructor arguments are filled by get(), which resolves
 * each one by its parameter type, so every type a constructor needs must be registered in one of
 * the modules gathered in diModules.
 */
package vn.kr.rington.maker.helper.data.di

import com.google.gson.Gson
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.JsonHelper
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.google.RewardedAdUtil
import vn.kr.rington.maker.helper.RecorderPreference
import vn.kr.rington.maker.helper.database.RingtoneDatabase
import vn.kr.rington.maker.repository.AudioRepository
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.repository.FirebaseRepository
import vn.kr.rington.maker.repository.SubRepository
import vn.kr.rington.maker.repository.VideoRepository
import vn.kr.rington.maker.repository.VocalRemoverRepository
import vn.kr.rington.maker.repository.WallpaperRepository
import vn.kr.rington.maker.repository.impl.AudioRepositoryImpl
import vn.kr.rington.maker.repository.impl.FileRepositoryImpl
import vn.kr.rington.maker.repository.impl.FirebaseRepositoryImpl
import vn.kr.rington.maker.repository.impl.SubRepositoryImpl
import vn.kr.rington.maker.repository.impl.VideoRepositoryImpl
import vn.kr.rington.maker.repository.impl.VocalRemoverRepositoryImpl
import vn.kr.rington.maker.repository.impl.WallpaperRepositoryImpl
import vn.kr.rington.maker.services.VocalRemoverService

/**
 * Data Module
 */
val dataModules = module {
    // get() resolves whatever type AppPreference's constructor expects; if nothing in the graph
    // provides it, Koin fails when AppPreference is first requested.
    single { AppPreference(get()) }
    single { RecorderPreference(get()) }
    single { RewardedAdUtil(get()) }
}

/**
 * Api Module
 */
val apiModules = module {
    // Shares the Gson instance held by JsonHelper, so injected Gson and JsonHelper parse with the
    // same settings.
    single {
        JsonHelper.gson
    }

    // The 600-second (ten-minute) limits apply to connecting, reading and writing, and cache(null)
    // keeps responses from being stored.
    single {
        val mClient = OkHttpClient.Builder()
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .connectTimeout(600, TimeUnit.SECONDS)
            .cache(null)

        mClient.build()
    }

    // The base URL comes from a string resource, and createRetrofit receives the Gson singleton
    // through get().
    single { createRetrofit(get(), androidContext().getString(R.string.vocal_remover_base_url)).createWebService<VocalRemoverService>() }
}

/**
 * Application Module
 */
val appModules = module {
    /** Application */
    single { androidApplication() as MyApplication }
    /** Room database */
    single { RingtoneDatabase.getInstance(get()) }
    /** Dao Injection */
    single { RingtoneDatabase.getInstance(get()).historyDao() }
    // Each DAO line calls getInstance again instead of resolving the registered database
    // definition.
    single { RingtoneDatabase.getInstance(get()).fileDao() }
    single { RingtoneDatabase.getInstance(get()).categoryInfoDao() }
    single { RingtoneDatabase.getInstance(get()).trackInfoDao() }
    single { RingtoneDatabase.getInstance(get()).favoriteDao() }
    single { RingtoneDatabase.getInstance(get()).ringtoneDao() }
    single { RingtoneDatabase.getInstance(get()).videoToMp3Dao() }

    /** Repository Module */
    factory<FileRepository> {
        // factory means every injection of FileRepository builds a new FileRepositoryImpl; its
        // seven arguments are resolved from the graph by their parameter types.
        FileRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<AudioRepository> { AudioRepositoryImpl(get()) }
    factory<FirebaseRepository> {
        FirebaseRepositoryImpl(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<SubRepository> { SubRepositoryImpl(get()) }
    factory<VocalRemoverRepository> { VocalRemoverRepositoryImpl(get(), get(), get()) }
    factory<WallpaperRepository> { WallpaperRepositoryImpl(get(), get()) }
    factory<VideoRepository> { VideoRepositoryImpl(get(), get()) }
}

/**
 * Pass this list to Koin at startup; definitions in a module left out of it cannot be resolved.
 */
val diModules = listOf(appModules, dataModules, apiModules)

fun createRetrofit(gSon: Gson, baseUrl: String): Retrofit {
    // When the JVM system property vocal_remover_base_url is set, it overrides baseUrl, and
    // Retrofit rejects a base URL whose path does not end in a slash. The client is built here
    // with the same 600-second timeouts rather than taken from the graph.
    val builder = Retrofit.Builder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gSon))
        .baseUrl(System.getProperty("vocal_remover_base_url") ?: baseUrl)
        .client(
            OkHttpClient.Builder()
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .connectTimeout(600, TimeUnit.SECONDS)
                .cache(null)
                .build()
        )

    return builder.build()
}

/**
 * inline with reified keeps T's class available at runtime, so callers write
 * createWebService<VocalRemoverService>() instead of passing a Class object.
 */
inline fun <reified T> Retrofit.createWebService(): T {
    return this.create(T::class.java)
}
