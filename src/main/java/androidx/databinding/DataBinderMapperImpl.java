/*
 * Turns a view inflated from one of the app's data-binding layouts into the generated binding for
 * that layout. getDataBinder first checks the root's tag against the layout id. It then picks the
 * Impl class by comparing layoutId with each R.layout constant in turn, and hands the same
 * component and view to that class's constructor. Each Impl then maps the view's children itself
 * from that root.
 */
package androidx.databinding;

import android.view.View;

import com.example.pencilsketch.R;
import com.example.pencilsketch.databinding.ActivityAppLanguagesBindingImpl;
import com.example.pencilsketch.databinding.ActivityCropBindingImpl;
import com.example.pencilsketch.databinding.ActivityFilterBindingImpl;
import com.example.pencilsketch.databinding.ActivitySelectionMediumViewFilesBindingImpl;
import com.example.pencilsketch.databinding.ActivitySketchBindingImpl;
import com.example.pencilsketch.databinding.ActivitySketchCameraBindingImpl;
import com.example.pencilsketch.databinding.ActivitySketchCropBindingImpl;
import com.example.pencilsketch.databinding.ActivitySplashScreenBindingImpl;
import com.example.pencilsketch.databinding.ActivityViewDetailFilesBindingImpl;
import com.example.pencilsketch.databinding.ActivityViewFilesBindingImpl;
import com.example.pencilsketch.databinding.DialogPolicyBindingImpl;

/**
 * The app's data-binding mapper, as the data-binding compiler generates it: layout id to binding.
 * A layout's root carries the tag "layout/<name>_0"; a view with another tag was not inflated
 * from that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The expected tag is built from the layout's resource entry name. For
        // R.layout.activity_crop the entry name is activity_crop, which gives
        // "layout/activity_crop_0".
        String tag = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
        // A view with no tag fails here as well, and the message then shows null as the received
        // tag.
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        // Only the eleven layouts below are matched. Any other id whose tag passes the check falls
        // through to the null at the end, so the caller gets no binding for it.
        if (layoutId == R.layout.dialog_policy) return new DialogPolicyBindingImpl(component, view);
        if (layoutId == R.layout.activity_splash_screen) return new ActivitySplashScreenBindingImpl(component, view);
        if (layoutId == R.layout.activity_app_languages) return new ActivityAppLanguagesBindingImpl(component, view);
        if (layoutId == R.layout.activity_selection_medium_view_files) return new ActivitySelectionMediumViewFilesBindingImpl(component, view);
        if (layoutId == R.layout.activity_sketch_camera) return new ActivitySketchCameraBindingImpl(component, view);
        if (layoutId == R.layout.activity_sketch_crop) return new ActivitySketchCropBindingImpl(component, view);
        if (layoutId == R.layout.activity_crop) return new ActivityCropBindingImpl(component, view);
        if (layoutId == R.layout.activity_sketch) return new ActivitySketchBindingImpl(component, view);
        if (layoutId == R.layout.activity_filter) return new ActivityFilterBindingImpl(component, view);
        if (layoutId == R.layout.activity_view_files) return new ActivityViewFilesBindingImpl(component, view);
        if (layoutId == R.layout.activity_view_detail_files) return new ActivityViewDetailFilesBindingImpl(component, view);
        return null;
    }
}
