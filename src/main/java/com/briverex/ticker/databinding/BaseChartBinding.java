/*
 * Abstract data-binding class for the chart layout, whose only exposed view is an MPAndroidChart
 * BarChart. The inflate and bind factories use the default binding component to build the concrete
 * binding.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briverex.ticker.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding for chart: a bar chart filling the layout.
 */
public abstract class BaseChartBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  protected BaseChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
  }

  /**
   * Use this overload when a parent is known, so the chart gets layout parameters from root even
   * when it is not attached.
   */
  @NonNull
  public static BaseChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.chart, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseChartBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.chart, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view inflated from R.layout.chart instead of inflating a new one.
   */
  public static BaseChartBinding bind(@NonNull View view) {
    return (BaseChartBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chart);
  }
}
