// Stand-in for the AvatarStudio avatar picker (com.wyp.avatarstudio), which no registry serves:
// there is no camera here and no chooser dialog (its text, colour and dim settings are taken and
// not used); show() opens the system image picker from the activity, and when a picture comes
// back it is written to the app's cache (cut to the aspect and scaled to the output size when
// needCrop is set) and that file's path is handed to the callback.
package com.wyp.avatarstudio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AvatarStudio {

    public interface CallBack {
        void callback(String uri);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private boolean needCrop;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX;
        private int outputY;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder setTextColor(int color) {
            return this;
        }

        public Builder dimEnabled(boolean dimEnabled) {
            return this;
        }

        public Builder setAspect(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        public Builder setOutput(int outputX, int outputY) {
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder setText(String cameraText, String galleryText, String cancelText) {
            return this;
        }

        public void show(CallBack callBack) {
            PickFragment fragment = new PickFragment();
            fragment.builder = this;
            fragment.callBack = callBack;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "avatar_studio").commit();
        }
    }

    /** Starts the system picker and receives its result for the activity. */
    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x5a17;
        Builder builder;
        CallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getFragmentManager().beginTransaction().remove(this).commit();
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || callBack == null) {
                return;
            }
            File out = new File(requireContext().getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
                 OutputStream os = new FileOutputStream(out)) {
                if (builder.needCrop) {
                    crop(BitmapFactory.decodeStream(in)).compress(Bitmap.CompressFormat.JPEG, 90, os);
                } else {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                Log.e("AvatarStudio", "could not read the picked picture", e);
                return;
            }
            callBack.callback(out.getAbsolutePath());
        }

        private Bitmap crop(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();
            if (width * builder.aspectY > height * builder.aspectX) {
                width = height * builder.aspectX / builder.aspectY;
            } else {
                height = width * builder.aspectY / builder.aspectX;
            }
            Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            if (builder.outputX > 0 && builder.outputY > 0) {
                return Bitmap.createScaledBitmap(cut, builder.outputX, builder.outputY, true);
            }
            return cut;
        }
    }
}
