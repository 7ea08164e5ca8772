/*
 * Inflates every layout that the data-binding mapper knows under a Material theme, and checks that
 * each generated binding finds all its views and accepts a value for each variable. Layouts are
 * found by asking DataBinderMapperImpl for the tag layout/<name>_0 of each R.layout field, and
 * sample() builds a value for each setter's parameter type. After binding with the activity as
 * lifecycle owner, each root must lead back to its own binding.
 */
package com.briverex.ticker

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.api.result.PremiumPlan
import com.briverex.ticker.db.DataBinderMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /**
     * Picks a value by parameter type: fixed samples for strings, booleans, ints, drawables,
     * dates, moments and plans. A MutableLiveData wraps the sample of its first type argument, so
     * MutableLiveData<String> gets MutableLiveData("Sample"). Any other type tries a no-arg
     * constructor, then one that takes the Application, and ends as null when both fail.
     */
    private fun sample(type: Class<*>, generic: java.lang.reflect.Type): Any? = when (type) {
        String::class.java -> "Sample"
        java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> true
        java.lang.Integer::class.java, Integer.TYPE -> 3
        Drawable::class.java -> ColorDrawable(Color.RED)
        org.joda.time.LocalDate::class.java -> org.joda.time.LocalDate(2024, 5, 1)
        com.briverex.ticker.bean.Moment::class.java ->
            com.briverex.ticker.bean.Moment().apply { name = "Sample"; startDate = org.joda.time.LocalDate(2024, 5, 1) }
        PremiumPlan::class.java -> PremiumPlan().apply { duration = "12 months"; promotionContent = "<b>-20%</b>" }
        MutableLiveData::class.java ->
            MutableLiveData(sample((generic as ParameterizedType).actualTypeArguments[0] as Class<*>, Any::class.java))
        else -> runCatching { type.getDeclaredConstructor().newInstance() }.getOrNull()
            ?: runCatching { type.getDeclaredConstructor(Application::class.java).newInstance(RuntimeEnvironment.getApplication()) }.getOrNull()
    }

    @Test
    fun everyMappedBindingInflatesWithItsViewsAndVariables() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar))
        val mapper = DataBinderMapperImpl()
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // More than 30 matches guards against the mapper filter matching nothing and the loop
        // passing vacuously.
        assertTrue(layouts.size > 30)
        for (field in layouts) {
            // A fresh FrameLayout supplies layout params for the root, while attachToParent false
            // leaves the root detached.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), android.widget.FrameLayout(activity), false)
            assertNotNull(field.name, binding)
            // Each view and included binding the base declares was found in the layout.
            for (f in binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }) {
                // The generated class extends the abstract base, so the base's public fields are
                // what the layout must provide. A null field names the layout and field that were
                // not found.
                assertNotNull("${field.name}.${f.name}", f.get(binding))
            }
            // Each variable setter the base declares takes a value and binds it.
            for (m in binding.javaClass.superclass.declaredMethods.filter { Modifier.isAbstract(it.modifiers) }) {
                // view_moment_function_button shows its position and count values as icon drawable ids.
                val value = if (m.name == "setPosition" || m.name == "setCount") android.R.drawable.star_on
                    else sample(m.parameterTypes[0], m.genericParameterTypes[0])
                // The base's abstract methods are the variable setters, and each is invoked with
                // its single argument.
                m.invoke(binding, value)
            }
            // With a lifecycle owner set, LiveData variables are observed. executePendingBindings
            // then evaluates every expression at once, so one that fails on the sample values
            // throws here.
            binding.lifecycleOwner = activity
            binding.executePendingBindings()
            // getBinding on the root returns the binding only when this inflation tagged that root
            // with it.
            assertEquals(field.name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            assertTrue(binding.root is View)
        }
    }
}
