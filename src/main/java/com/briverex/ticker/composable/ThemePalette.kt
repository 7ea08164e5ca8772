/*
 * Holds a theme's text styles and colours as Compose snapshot state, so composables can read each
 * one and callers can reassign it later. The constructor arguments only seed the initial values.
 * After construction, every change goes through the property setters, and a change makes the
 * composables that read that property recompose.
 */
package com.briverex.ticker.composable

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// h5 is accepted but not stored; primary starts from h6 and primaryVariant from subTitle.
@Stable
class ThemePalette(
    h5: TextStyle,
    h6: TextStyle,
    subTitle: TextStyle,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    isLight: Boolean
) {
    /**
     * Each property has its own mutableStateOf holder, so writing one property invalidates only
     * the readers of that property, not readers of the others.
     */
    var primary: TextStyle by mutableStateOf(h6)
    var primaryVariant: TextStyle by mutableStateOf(subTitle)
    var secondary: Color by mutableStateOf(secondary)
    var secondaryVariant: Color by mutableStateOf(secondaryVariant)
    var background: Color by mutableStateOf(background)
    var surface: Color by mutableStateOf(surface)
    var error: Color by mutableStateOf(error)
    var onPrimary: Color by mutableStateOf(onPrimary)
    var onSecondary: Color by mutableStateOf(onSecondary)
    var onBackground: Color by mutableStateOf(onBackground)
    var onSurface: Color by mutableStateOf(onSurface)
    var onError: Color by mutableStateOf(onError)
    /**
     * This flag is stored alongside the colours; nothing in this class derives or switches colours
     * from it.
     */
    var isLight: Boolean by mutableStateOf(isLight)
}
