/*
 * Builds small Compose form rows: a title above either a tappable row ending in a chevron or a
 * single-line text field. TitleValueButton and TitledEditField each stack the title and their
 * control in a start-aligned Column with 8 dp between them. The edit field delegates to
 * DecoratedTextField, which draws the surface background, optional icons and placeholder around a
 * BasicTextField. Text is controlled from outside: the field shows the value it is given and
 * reports each edit through onValueChange, so the caller must pass the new text back for it to
 * appear.
 */
package com.briverex.ticker.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briverex.ticker.R

/**
 * Shows value in a 44 dp button with no elevation on the surface colour; the text takes all width
 * left over by the 24 dp chevron, which keeps the arrow at the right edge, and taps go straight to
 * onClick.
 */
@Composable
fun ChevronButton(value: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .height(44.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = ButtonDefaults
            .buttonColors(backgroundColor = MaterialTheme.colors.surface),
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.onSurface
            )

            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
            )
        }

    }
}

@Composable
private fun DecoratedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholderText: String = "",
    fontSize: TextUnit = 14.sp
) {
    // Text colour is set to onSurface so it reads against the surface background drawn by the
    // modifier below.
    val textStyle: TextStyle = LocalTextStyle.current
        .copy(color = MaterialTheme.colors.onSurface, fontSize = fontSize)

    // Seeded once from the first value and changed only by edits made here; the placeholder
    // follows value.
    val state = remember { mutableStateOf(value) }
    // Displays value rather than state, so a keystroke shows only after the caller recomposes with
    // the text it received through onValueChange.
    BasicTextField(
        value = value,
        onValueChange = {
            state.value = it
            onValueChange(state.value)
        },
        modifier = modifier
            .background(
                color = MaterialTheme.colors.surface,
                shape = MaterialTheme.shapes.small
            )
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(44.dp),
        textStyle = textStyle,
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colors.primary),
        decorationBox = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
            ) {
                // Icons sit either side of the Box, which takes all remaining width via
                // weight(1f).
                leadingIcon?.invoke()

                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    // Example: with value "" and placeholderText "test", "test" is drawn at 30%
                    // alpha in place of the inner field; once value is "a", the inner field is
                    // drawn. With an empty placeholderText the inner field is always shown.
                    if (value.isEmpty() && placeholderText.isNotEmpty())
                        Text(
                            text = placeholderText,
                            style = LocalTextStyle.current
                                .copy(
                                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
                                    fontSize = fontSize
                                )
                        )
                    else
                        it()
                }

                trailingIcon?.invoke()
            }
        }
    )
}

/**
 * Title above a ChevronButton showing value; onClick is handed to the button unchanged.
 */
@Composable
fun TitleValueButton(
    title: String, value: String,
    hint: String = "", modifier: Modifier = Modifier, onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        boldText16(title)

        ChevronButton(value = value, onClick)
    }
}

/**
 * Sample call with fixed strings and a no-op click handler.
 */
@Composable
fun previewTitleValueButton() {
    TitleValueButton(title = "标题", value = "sdf", hint = "test", onClick = {})
}

/**
 * Title above a DecoratedTextField; hint becomes its placeholder, shown only while value is empty.
 */
@Composable
fun TitledEditField(
    title: String, value: String,
    hint: String = "", modifier: Modifier = Modifier, onValueChange: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        boldText16(title)

        DecoratedTextField(value = value, placeholderText = hint, onValueChange = onValueChange)
    }
}

/**
 * Sample call with fixed strings and a no-op change handler, so edits are not fed back and the
 * shown text stays "sdf".
 */
@Composable
fun previewTitledEditField() {
    TitledEditField(title = "标题", value = "sdf", hint = "test", onValueChange = {})
}
