package com.briverex.ticker.util

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface

/**
 * Loads typefaces one time each and caches their references to avoid loading
 * the same font file repeatedly.
 * Fonts should be placed in the application's asset directory.
 */
class FontCache private constructor(private val mgr: AssetManager) {
	private val fonts: MutableMap<String, Typeface> = HashMap()

	interface TypefaceListener {
		fun onTypefaceChanged(typeface: Typeface)
	}

	/**
	 * A set, so adding the same listener twice still notifies it once. Listeners stay referenced
	 * until removed.
	 */
	private val listeners: MutableSet<TypefaceListener> = HashSet()

	fun addListener(listener: TypefaceListener) {
		listeners.add(listener)
	}

	fun removeListener(listener: TypefaceListener) {
		listeners.remove(listener)
	}

	/**
	 * Every assignment notifies all listeners, even when the value is unchanged.
	 */
	var currentTypeface = Typeface.DEFAULT
		set(value) {
			field = value
			for (listener in listeners) {
				listener.onTypefaceChanged(value)
			}
		}

	/**
	 * Loads a typeface from a font file in the asset directory and caches it.
	 *
	 * @param asset Path of the font file inside the assets, or [SYSTEM_DEFAULT].
	 * @return Resulting typeface, or null if it could not be created.
	 */
	fun loadTypeface(asset: String): Typeface? {
		// Checked before the cache, so the system default is never stored in the map and never
		// appears in the preloadAll result.
		if (SYSTEM_DEFAULT == asset) {
			return Typeface.DEFAULT
		}
		// Only successful loads are stored, so an asset that failed to load is retried on every
		// call.
		if (fonts.containsKey(asset)) {
			return fonts[asset]
		}
		var typeface: Typeface? = null
		try {
			typeface = Typeface.createFromAsset(mgr, asset)
			fonts[asset] = typeface
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return typeface
	}

	/**
	 * Cache all types of fonts.
	 *
	 * @return the cached typefaces keyed by asset path.
	 */
	fun preloadAll(): Map<String, Typeface> {
		// This local list shadows the cache map, which is why the return uses this.fonts.
		// BIG_SHOULDERS and KOLLEKTIF_BOLD are not listed and load on first request.
		val fonts: MutableList<String> = ArrayList()
		fonts.add(FUTURA_BOOK)
		fonts.add(BALSAMIQ_SANS)
		fonts.add(FRIED_CHURROS)
		fonts.add(FASTER_ONE)
		fonts.add(DIGITAL_7_MONO)
		fonts.add(MAJOR_MONO_DISPLAY)
		fonts.add(MONOFETT)
		fonts.add(MONOTON)
		fonts.add(NIXIE_ONE)
		fonts.add(OLDENBURG)
		fonts.add(ORBITRON)
		fonts.add(PERMANENT_MARKER)
		fonts.add(RIBEYE_MARROW)
		fonts.add(SHADOWS_INTO_LIGHT)
		fonts.add(VIBES)
		fonts.add(ZCOOL_KUAILE)
		fonts.add(ZILLA_SLAB_HIGHLIGHT)
		fonts.add(VAST_SHADOW)
		fonts.add(SHADOWS_INTO_LIGHT_TWO)
		fonts.add(TIME_BURNER)
		for (f in fonts) {
			loadTypeface(f)
		}
		// Returns the live cache map, holding only the fonts that loaded successfully.
		return this.fonts
	}

	companion object {
		const val SYSTEM_DEFAULT: String = "-1"
		const val FUTURA_BOOK: String = "fonts/futura_book.ttf"
		const val BALSAMIQ_SANS: String = "fonts/balsamiq_sans.ttf"
		const val FASTER_ONE: String = "fonts/faster_one.ttf"
		const val DIGITAL_7_MONO: String = "fonts/digital_7_mono.ttf"
		/**
		 * Same path as FUTURA_BOOK, so both constants share one cache entry.
		 */
		const val DEFAULT: String = "fonts/futura_book.ttf"
		const val MAJOR_MONO_DISPLAY: String = "fonts/major_mono_display.ttf"
		const val MONOFETT: String = "fonts/monofett.ttf"
		const val MONOTON: String = "fonts/monoton.ttf"
		const val NIXIE_ONE: String = "fonts/nixie_one.ttf"
		const val OLDENBURG: String = "fonts/oldenburg.ttf"
		const val ORBITRON: String = "fonts/orbitron.ttf"
		const val PERMANENT_MARKER: String = "fonts/permanent_marker.ttf"
		const val RIBEYE_MARROW: String = "fonts/ribeye_marrow.ttf"
		const val SHADOWS_INTO_LIGHT: String = "fonts/shadows_into_light.ttf"
		const val BIG_SHOULDERS: String = "fonts/big_shoulders.ttf"
		const val VIBES: String = "fonts/vibes.ttf"
		const val ZCOOL_KUAILE: String = "fonts/zcool_kuaile.ttf"
		const val ZILLA_SLAB_HIGHLIGHT: String = "fonts/zilla_slab_highlight.ttf"
		const val VAST_SHADOW: String = "fonts/vast_shadow.ttf"
		const val SHADOWS_INTO_LIGHT_TWO: String = "fonts/shadows_into_light_two.ttf"
		const val TIME_BURNER: String = "fonts/timeburner_bold.ttf"
		const val FRIED_CHURROS: String = "fonts/fried_churros.ttf"
		const val KOLLEKTIF_BOLD: String = "fonts/kollektif_bold.ttf"

		private var instance: FontCache? = null

		/**
		 * Throws until init2 has run at least once.
		 */
		fun getInstance(): FontCache {
			if (instance == null) {
				throw RuntimeException("instance is null, please call init() first")
			}

			return instance!!
		}
		/**
		 * Initializes the shared `FontCache` instance.
		 *
		 * @param context The caller context.
		 */
		fun init(context: Context) {
			val assetManager = context.assets
			// Each call replaces the instance, dropping its cached fonts and listeners.
			instance = (FontCache(assetManager))
		}
	}
}
