/*
 * Binds activity_payment, whose root is a LinearLayout. bind runs fifteen child lookups in
 * alphabetical id order and returns a binding only when all of them succeed. Otherwise it throws,
 * naming the first missing id, so one layout change surfaces as a single clear error. The inflate
 * overloads only inflate the layout and defer to bind. Every field is final and non-null once bind
 * returns.
 */
package com.lorderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorderel.R;

/**
 * Holds the views of the payment layout: plan tabs, the two plan buttons with their texts, the
 * pay button and the links, all required.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  /**
   * Typed as LinearLayout, unlike the TextView btn fields, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final LinearLayout btnOneMonth;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final TextView btnTerms;

  /**
   * Also a LinearLayout, like btnOneMonth; a layout that changes either one to another view type
   * would make the lookup return a view of the wrong class.
   */
  @NonNull
  public final LinearLayout btnThreeMonths;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostBest;

  @NonNull
  public final TextView tvCountTrial;

  @NonNull
  public final TextView tvCountTrialBest;

  @NonNull
  public final TextView tvLongDescription;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvShortDescription;

  /**
   * Sixteen parameters in the same order as the fields, and bind passes them by position. Most are
   * TextView, so swapping two arguments would still compile but point fields at the wrong views.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull LinearLayout btnOneMonth, @NonNull TextView btnPay, @NonNull TextView btnPolicy,
      @NonNull TextView btnTerms, @NonNull LinearLayout btnThreeMonths, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView tvCost, @NonNull TextView tvCostBest,
      @NonNull TextView tvCountTrial, @NonNull TextView tvCountTrialBest,
      @NonNull TextView tvLongDescription, @NonNull TextView tvMonthCount,
      @NonNull TextView tvShortDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOneMonth = btnOneMonth;
    this.btnPay = btnPay;
    this.btnPolicy = btnPolicy;
    this.btnTerms = btnTerms;
    this.btnThreeMonths = btnThreeMonths;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvCost = tvCost;
    this.tvCostBest = tvCostBest;
    this.tvCountTrial = tvCountTrial;
    this.tvCountTrialBest = tvCountTrialBest;
    this.tvLongDescription = tvLongDescription;
    this.tvMonthCount = tvMonthCount;
    this.tvShortDescription = tvShortDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes get no layout params and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root is what gets returned and bound.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked alphabetically, so if both btnClose and tvCost are missing, the error
      // names btnClose.
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOneMonth;
      LinearLayout btnOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnOneMonth == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      TextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnThreeMonths;
      LinearLayout btnThreeMonths = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeMonths == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCostBest;
      TextView tvCostBest = ViewBindings.findChildViewById(rootView, id);
      if (tvCostBest == null) {
        break missingId;
      }

      id = R.id.tvCountTrial;
      TextView tvCountTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTrial == null) {
        break missingId;
      }

      id = R.id.tvCountTrialBest;
      TextView tvCountTrialBest = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTrialBest == null) {
        break missingId;
      }

      id = R.id.tvLongDescription;
      TextView tvLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDescription == null) {
        break missingId;
      }

      id = R.id.tvMonthCount;
      TextView tvMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCount == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      TextView tvShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPaymentBinding((LinearLayout) rootView, btnClose, btnOneMonth, btnPay,
          btnPolicy, btnTerms, btnThreeMonths, tabs, toolbar, tvCost, tvCostBest, tvCountTrial,
          tvCountTrialBest, tvLongDescription, tvMonthCount, tvShortDescription);
    }
    // Example: if only tvMonthCount is missing, thirteen lookups pass, id holds R.id.tvMonthCount,
    // and the NullPointerException message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
