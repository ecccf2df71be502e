/*
 * Shows a screen with two buttons that each open a different gallery screen, using this activity
 * as the context for the launch. The static start method lets other screens open it with a plain
 * intent that carries no extras.
 */
package com.example.pencilsketch.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.pencilsketch.R;
import com.example.pencilsketch.base.BaseActivity;
import com.example.pencilsketch.databinding.ActivitySelectionMediumViewFilesBinding;

public class SelectionMediumViewFiles extends BaseActivity<ActivitySelectionMediumViewFilesBinding> {
    Context context;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection_medium_view_files;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SelectionMediumViewFiles.class);
        context.startActivity(starter);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Assigned before the listeners are attached, because both click lambdas read this field
        // when they fire.
        context = SelectionMediumViewFiles.this;

        findViewById(R.id.sketch_images).setOnClickListener(view -> {
            ViewFiles.Companion.start(context);
        });

        findViewById(R.id.filterGallery_images).setOnClickListener(view -> {
            ViewFilesFilter.Companion.start(context);
        });

    }
}
