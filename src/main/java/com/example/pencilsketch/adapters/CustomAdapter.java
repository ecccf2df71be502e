/*
 * Shows a list of image files in a RecyclerView and loads each one into its row with Glide.
 * Tapping an image opens an option dialog, and performOperation routes the choice either to
 * openFile, which opens the detail screen with a file URI, or to deleteFile, which asks for
 * confirmation before deleting. The adapter keeps the same list object its caller passed in and
 * removes entries from it in place, so the caller's list shrinks too.
 */
package com.example.pencilsketch.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.example.pencilsketch.Constant;
import com.example.pencilsketch.R;
import com.example.pencilsketch.activities.ViewDetailFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    private static final int CONTENT_TYPE = 0;
    private static final int AD_TYPE = 1;
    /**
     * Held by reference and never copied, so a deletion here also changes the list the caller
     * still holds.
     */
    final List<File> fileList;
    private Context context;


    public CustomAdapter(Context context, List<File> fileList) {
        this.context = context;
        this.fileList = fileList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Uses the type from getItemViewType; any type other than AD_TYPE gets the image row
        // layout.
        switch (viewType) {
            case AD_TYPE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_placer, parent, false);
                break;
            case CONTENT_TYPE:
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewfiles_layout, parent, false);
                break;
        }

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A row of the ad type only logs; it gets no image and no click listener.
        if (getItemViewType(position) == CONTENT_TYPE) {

            Glide.with(context).load(fileList.get(position)).into(holder.imageView);
            // The position used here is the one captured when the row was bound. The index of the
            // chosen dialog item becomes the first argument of performOperation.
            holder.imageView.setOnClickListener(v -> new MaterialDialog.Builder(context)
                    .title("SELECT OPTION")
                    .items(R.array.items)
                    .itemsIds(R.array.itemIds)
                    .itemsCallback((dialog, view1, which, text) -> {
                        performOperation(which,position);
                    })
                    .show());
        } else {
            Log.i("TAG", "onBindViewHolder: xyz");
        }

    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }


    /**
     * position is the index of the chosen dialog item and imagePosition is the list index. For
     * example, choosing the second item on row 3 calls deleteFile(3). Any index other than 0 or 1
     * does nothing.
     */
    private void performOperation(int position, int imagePosition) {
        switch (position) {
            case 0:
                openFile(imagePosition);
                break;
            case 1:
                deleteFile(imagePosition);
                break;
        }
    }

    /**
     * Builds the path from the directory given by Constant.Companion.getPath and the entry's file
     * name, not from the entry's own path. For an entry named a.jpg, the URI points at a.jpg
     * inside that directory.
     */
    private void openFile(int imagePosition) {
        File file = new File(Constant.Companion.getPath());
        Uri uri = Uri.fromFile(new File(file, fileList.get(imagePosition).getName()));
        ViewDetailFiles.start(context, uri.toString());
    }

    private void deleteFile(int position) {
        // An out-of-range position is ignored without showing any dialog.
        if (position >= 0 && position < fileList.size()) {
            // Create an ArrayList with the position of the file to delete
            ArrayList<Integer> selectedFiles = new ArrayList<>();
            selectedFiles.add(position);
            deleteFiles(selectedFiles);
        }
    }

    /**
     * Accepts a list of positions, so one confirmation dialog can cover one file or several.
     */
    private void deleteFiles(ArrayList<Integer> selectedFiles) {
        final int messageId;

        // The dialog title uses the plural message only when more than one position is passed in.
        if (selectedFiles.size() > 1) {
            messageId = R.string.delete_alert_selected;
        } else {
            messageId = R.string.delete_alert_singular;
        }
        // Nothing is deleted until the positive button is pressed. Cancelling, or dismissing the
        // dialog by tapping outside it, leaves the files untouched.
        new AlertDialog.Builder(context).setCancelable(true)
                .setNegativeButton(R.string.cancel, (dialogInterface, i) ->
                        dialogInterface.dismiss())
                .setTitle(messageId)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    ArrayList<String> deletedFileName = new ArrayList<>();
                    for (final int pos : selectedFiles) {
                        // Skips any position that is now past the end, since earlier removals in
                        // this loop shrink the list.
                        if (pos >= fileList.size()) continue;
                        deletedFileName.add(fileList.get(pos).getAbsolutePath());
                        // A file that could not be deleted keeps its row, and no toast is shown.
                        if (!fileList.get(pos).delete()) continue;
                        // pos is an int, so this calls remove by index rather than remove by
                        // object.
                        fileList.remove(pos);
                        notifyItemRemoved(pos);
                        Toast.makeText(context, "File Deleted", Toast.LENGTH_SHORT).show();
                    }

                    // Rebinds every row after the per-item removals, so the remaining rows pick up
                    // their shifted positions.
                    notifyDataSetChanged();
                })
                .create()
                .show();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Each holder keeps only the image view, which is looked up once when the holder is
            // created.
            imageView = itemView.findViewById(R.id.recycler_image);

        }

    }

    /**
     * Positions are list indices, so with 2000 files or fewer no ad row ever appears.
     */
    @Override
    public int getItemViewType(int position) {
        // Only position 2000 is treated as an ad slot
        return (position == 2000) ? AD_TYPE : CONTENT_TYPE;
    }

}
