/*
 * A dialog offers a camera option and a gallery option and reports the choice to a
 * GalleryListener. onCreate sets the layout, builds the holder over the window's decor view,
 * applies the semibold font and binds clicks.
 */
package controllers.marham.marhammed.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.gallery.GalleryListener;
import controllers.marham.marhammed.utils.FontHelper;

public class CameraGalleryDialog extends Dialog implements View.OnClickListener {

    private controllers.marham.marhammed.ui.holders.CameraGalleryHolder holder;
    /**
     * Final and supplied at construction, so each click reaches the caller that created the
     * dialog.
     */
    private final GalleryListener listener;

    public CameraGalleryDialog(Context context, GalleryListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_gallery_dialog);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initHolder();
        bindClicks();

    }

    private void initHolder(){
        // This must follow setContentView, because the decor view holds the views only after
        // content is set.
        holder = new controllers.marham.marhammed.ui.holders.CameraGalleryHolder(getWindow().getDecorView());
        applyFonts();
    }

    private void bindClicks(){
        holder.getCloseImage().setOnClickListener(this);
        holder.getCameraLayout().setOnClickListener(this);
        holder.getGalleryLayout().setOnClickListener(this);
    }

    private void applyFonts(){
        Typeface typeFaceOpenSansSemiBold = FontHelper.getInstance().getOpenSansSemiboldTypeface(getContext());
        holder.getSelectOneOptionText().setTypeface(typeFaceOpenSansSemiBold);
        holder.getCameraText().setTypeface(typeFaceOpenSansSemiBold);
        holder.getGalleryText().setTypeface(typeFaceOpenSansSemiBold);
    }

    @Override
    public void onClick(View view) {
        // Close only dismisses. Both options dismiss first and then notify the listener, so the
        // listener can open a camera or picker without the dialog still showing.
        if(view.getId() == R.id.iv_close){
            dismiss();
        }else if(view.getId() == R.id.ll_camera){
            dismiss();
            listener.onCameraClick();
        }else if(view.getId() == R.id.ll_gallery){
            dismiss();
            listener.onGalleryClick();
        }
    }
}
