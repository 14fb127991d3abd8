/*
 * Binds the activity_location layout, whose root is a LinearLayout, to thirteen typed fields. One
 * field, llContent, is the root itself, and the other twelve are children found by id. Both
 * inflate overloads delegate to bind, so every path goes through the same checks. bind builds the
 * holder only after all twelve child lookups succeed. The first failed lookup ends binding with an
 * exception naming that id.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.addxbase.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLocationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the same object as llContent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id. bind fills it by casting the root view, so it and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFindLocation;

  @NonNull
  public final LinearLayout llLocationInfo;

  @NonNull
  public final TextView provinceRegion;

  /**
   * The edit text and layout pairs below are separate fields. Each is resolved by its own id, so
   * neither is derived from the other.
   */
  @NonNull
  public final TextInputEditText textInputEditTextLocationDetail;

  @NonNull
  public final TextInputEditText textInputEditTextLocationName;

  @NonNull
  public final TextInputLayout textInputLayoutLocationDetail;

  @NonNull
  public final TextInputLayout textInputLayoutLocationName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDeleteLocation;

  @NonNull
  public final TextView tvDistrictCountry;

  @NonNull
  public final TextView tvFindLocation;

  /**
   * Private, so instances exist only after bind has verified every child; rootView and llContent
   * receive the same object.
   */
  private ActivityLocationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFindLocation, @NonNull LinearLayout llLocationInfo,
      @NonNull TextView provinceRegion,
      @NonNull TextInputEditText textInputEditTextLocationDetail,
      @NonNull TextInputEditText textInputEditTextLocationName,
      @NonNull TextInputLayout textInputLayoutLocationDetail,
      @NonNull TextInputLayout textInputLayoutLocationName, @NonNull TextView tvCity,
      @NonNull TextView tvCountry, @NonNull TextView tvDeleteLocation,
      @NonNull TextView tvDistrictCountry, @NonNull TextView tvFindLocation) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llFindLocation = llFindLocation;
    this.llLocationInfo = llLocationInfo;
    this.provinceRegion = provinceRegion;
    this.textInputEditTextLocationDetail = textInputEditTextLocationDetail;
    this.textInputEditTextLocationName = textInputEditTextLocationName;
    this.textInputLayoutLocationDetail = textInputLayoutLocationDetail;
    this.textInputLayoutLocationName = textInputLayoutLocationName;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvDeleteLocation = tvDeleteLocation;
    this.tvDistrictCountry = tvDistrictCountry;
    this.tvFindLocation = tvFindLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching can be controlled by attachToParent below. The parent is
    // passed only so the inflater can compute layout params for the root.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    // If attachToParent is true but parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id holding the searched id. The
    // statements after the block turn it into an exception.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked. No id is assigned at this step, because the
      // root always exists.
      LinearLayout llContent = (LinearLayout) rootView;

      // Children are searched in this fixed order, and the first missing one is the one reported,
      // even if others are also missing.
      id = R.id.ll_find_location;
      LinearLayout llFindLocation = rootView.findViewById(id);
      if (llFindLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_info;
      LinearLayout llLocationInfo = rootView.findViewById(id);
      if (llLocationInfo == null) {
        break missingId;
      }

      id = R.id.province_region;
      TextView provinceRegion = rootView.findViewById(id);
      if (provinceRegion == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_location_detail;
      TextInputEditText textInputEditTextLocationDetail = rootView.findViewById(id);
      if (textInputEditTextLocationDetail == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_location_name;
      TextInputEditText textInputEditTextLocationName = rootView.findViewById(id);
      if (textInputEditTextLocationName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_location_detail;
      TextInputLayout textInputLayoutLocationDetail = rootView.findViewById(id);
      if (textInputLayoutLocationDetail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_location_name;
      TextInputLayout textInputLayoutLocationName = rootView.findViewById(id);
      if (textInputLayoutLocationName == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_delete_location;
      TextView tvDeleteLocation = rootView.findViewById(id);
      if (tvDeleteLocation == null) {
        break missingId;
      }

      id = R.id.tv_district_country;
      TextView tvDistrictCountry = rootView.findViewById(id);
      if (tvDistrictCountry == null) {
        break missingId;
      }

      id = R.id.tv_find_location;
      TextView tvFindLocation = rootView.findViewById(id);
      if (tvFindLocation == null) {
        break missingId;
      }

      // The same root is passed twice: once as rootView and once as llContent.
      return new ActivityLocationBinding((LinearLayout) rootView, llContent, llFindLocation,
          llLocationInfo, provinceRegion, textInputEditTextLocationDetail,
          textInputEditTextLocationName, textInputLayoutLocationDetail,
          textInputLayoutLocationName, tvCity, tvCountry, tvDeleteLocation, tvDistrictCountry,
          tvFindLocation);
    }
    // getResourceName maps the numeric id to its resource name so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
