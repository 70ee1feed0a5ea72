/*
 * Shows one image full screen: onCreate loads the URL from the "image" extra into the photo view
 * through the shared Picasso instance, with a placeholder while it loads. When the extra is
 * missing or empty, the activity finishes without loading anything.
 */
package com.bellezo.app.activities.fullimage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bellezo.app.R;
import com.bellezo.app.activities.baseclass.ActBase;
import com.squareup.picasso.RequestCreator;

import unnamed.PicassoHolder;
import unnamed.ScreenClickListener;

public class ActFullImageView extends ActBase {

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_full_imageview);

        View imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new ScreenClickListener(this, 7));

        ImageView imgPhoto = findViewById(R.id.imgPhoto);

        // An empty string fails this check and finishes the screen, the same as a missing extra.
        if(getIntent().hasExtra("image") && getIntent().getStringExtra("image").length() > 0)
        {
            RequestCreator request = PicassoHolder.get().load(getIntent().getStringExtra("image"));
            request.placeholder(R.drawable.ic_placeholder);
            request.into(imgPhoto, null);
        }
        else
        {
            finish();
        }
    }
}
