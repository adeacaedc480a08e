/*
 * Shows one image full size inside a fragment, loaded from a URL with Glide. onCreateView reads
 * the url from the fragment arguments, inflates the item layout and hands the ImageView to Glide,
 * which shows an error drawable if the load fails. Only the String constructor stores a url, so
 * fragments built the other ways keep url null.
 */
package drametix.bjkyzh.yxpt.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.AsyncBitmapLoader;

@SuppressLint("ValidFragment")
public class PictrueFragment extends Fragment {
    private int resId;
    AsyncBitmapLoader asyncBitmapLoader;
    static PictrueFragment instance;

    /**
     * Only records the given fragment in the static field shared by all instances; it sets no
     * arguments, so url stays null here.
     */
    public PictrueFragment(PictrueFragment instance) {
        PictrueFragment.instance = instance;

    }

    String url;

    /** The system recreates the fragment with this one; the url comes back from the arguments. */
    public PictrueFragment() {
    }

    /**
     * The url goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment through the empty constructor.
     */
    @SuppressLint("ValidFragment")
    public PictrueFragment(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    private void initView(View root) {
        ImageView scalePicItem = root.findViewById(R.id.scale_pic_item);
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.jzsb_s);
        // Glide ties the request to the host activity's lifecycle and swaps in the error image
        // when loading fails.
        Glide.with(getActivity()).load(url).apply(requestOptions).into(scalePicItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        asyncBitmapLoader = new AsyncBitmapLoader();
        // Fragments made with the PictrueFragment(PictrueFragment) constructor have no arguments.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        // Inflating with a null parent means the container's layout parameters are not applied to
        // the root view.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.scale_pic_item, null);
        initView(root);
        return root;
    }

    public static void close() {
    }


}
