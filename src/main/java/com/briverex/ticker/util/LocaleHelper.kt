/*
 * Maps a stored language preference to a Locale and returns a Context whose resources use it.
 * wrapContext reads the preference through detectLocale, turns it into a language code, and passes
 * that code to applyLanguage. applyLanguage maps the code again and stores the result in
 * currentLocale, so isChinese reflects the most recent wrap call.
 */
package com.briverex.ticker.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {
    /**
     * Keeps Chinese until applyLanguage first runs.
     */
    var currentLocale: Locale = Locale.CHINESE

    private fun detectLocale(context: Context): Locale {
        var locale = Locale.ENGLISH
        // A missing preference counts as "0", which follows the system language.
        val pref: String? =
            PreferenceManager.getDefaultSharedPreferences(context).getString("key_pref_languages", "0")
        if ("zh" == pref) {
            locale = Locale.CHINESE
        } else if ("0" == pref) { // follow systems
            val l = Locale.getDefault().language
            if (l.startsWith("zh")) {
                locale = Locale.SIMPLIFIED_CHINESE
            }
        }
        return locale
    }

	fun getLanguageCode(c: Context) : String{
		// For example, "0" on a "zh" system gives SIMPLIFIED_CHINESE, whose code is "zh".
		return detectLocale(c).language
	}

    fun isChinese(): Boolean{
        return currentLocale.language.startsWith("zh")
    }

    fun wrapContext(c: Context): Context{
		return wrapContextWithLanguage(c, getLanguageCode(c))
	}

	fun wrapContextWithLanguage(c: Context, language: String) : Context{
		return applyLanguage(c, language)
	}
	@SuppressLint("WrongConstant")
	private fun applyLanguage(context: Context, language: String): Context {
		val resources: Resources = context.getResources()
        // Starts from English, so any code other than "zh" or "0" gives English.
        currentLocale = Locale.ENGLISH
		if ("zh" == language) {
            currentLocale = Locale.CHINESE
		} else if ("0" == language) {
			val l = Locale.getDefault().language
            if (l.startsWith("zh")) {
                currentLocale = Locale.SIMPLIFIED_CHINESE
            }
		}
		// Works on a copy, so the original context's configuration is left as it was.
		val configuration = Configuration(resources.configuration)
		configuration.setLocale(currentLocale)
		return context.createConfigurationContext(configuration)
	}
}
