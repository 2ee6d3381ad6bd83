/*
 * Binding adapters that put a drawable into an ImageView from a TypedArray, from an array resource
 * id plus an index, or directly, and start it when it is an AnimationDrawable. The two array-based
 * overloads hide the view when no drawable can be obtained.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class ImageBindingAdapter {

    //Retrieve drawable from ---> a) resource id error if resource is not an image,
    //                       ---> b) already specified drawable, started only if it is an AnimationDrawable
    //                       ---> c) typedarray, index is greater than typedarray
    //set the image and start
    @BindingAdapter(value = {"animationArray", "animationImage"}, requireAll = false)
    public static void setAnimatedDrawable(ImageView imageView, TypedArray animationArray, int animationRes) {
        Drawable drawable;

        // With requireAll = false an unset animationArray arrives as null, so getDrawable throws
        // and the catch hides the view.
        try {
            //TypedArray contains resource ids that identifies drawables
            drawable = animationArray.getDrawable(animationRes);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
                imageView.setVisibility(View.VISIBLE);
                if (drawable instanceof AnimationDrawable)
                    ((AnimationDrawable) drawable).start();
            } else
                imageView.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            imageView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"animationArrayRes", "animationRes"}, requireAll = false)
    public static void setAnimatedDrawable(ImageView imageView, int animationArrayRes, int animationRes) {
        TypedArray arr = null;
        Drawable drawable;

        // An unset animationArrayRes arrives as 0, which obtainTypedArray cannot resolve, so the
        // catch hides the view.
        try {
            arr = imageView.getResources().obtainTypedArray(animationArrayRes);
            // The index must be below the array length, so index 3 in a three-item array hides the
            // view; this overload only ever sets GONE, never VISIBLE.
            if (animationRes < arr.length()) {
                drawable = arr.getDrawable(animationRes);
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                    if (drawable instanceof AnimationDrawable)
                        ((AnimationDrawable) drawable).start();
                } else
                    imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setVisibility(View.GONE);
            imageView.invalidate();
        } finally {
            // The TypedArray must be recycled after use, and finally does this on every path,
            // including the exception path.
            if (arr != null)
                arr.recycle();
        }
    }

    @BindingAdapter(value = "resDrawable")
    public static void setAnimatedDrawable(ImageView imageView, Drawable resDrawable) {
        imageView.getResources();

        // A null drawable clears the image; only an AnimationDrawable is started.
        imageView.setImageDrawable(resDrawable);
        if (resDrawable instanceof AnimationDrawable)
            ((AnimationDrawable) resDrawable).start();
    }
}
