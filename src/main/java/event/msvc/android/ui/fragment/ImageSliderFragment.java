package event.msvc.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import event.msvc.android.R;

/**
 * One page of an image slider. Arguments: "img" the image URL; optional "video" (0 = a still
 * image, the only value callers send) and "source" ("album" shows the whole picture; otherwise
 * the picture fills the page).
 */
public class ImageSliderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_slider, container, false);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);

        String img = getArguments().getString("img");
        // Album slides show the whole picture; the others fill the page.
        if ("album".equalsIgnoreCase(getArguments().getString("source")))
            Picasso.with(getActivity()).load(img).fit().centerInside().into(ivImage);
        else
            Picasso.with(getActivity()).load(img).fit().centerCrop().into(ivImage);
        return view;
    }
}
