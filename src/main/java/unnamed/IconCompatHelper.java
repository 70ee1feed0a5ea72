/*
 * Converts between the platform Icon and IconCompat. toIconCompat reads an Icon's type and maps
 * resource, URI and adaptive-URI icons to native IconCompat forms; every other type is wrapped as
 * type -1, holding the Icon itself. The accessors getType, getResId, getResPackage2 and getUri
 * call Api28IconHelper on API 28 and above, and use reflection below that, returning -1, 0 or null
 * when reflection fails. toIcon goes the other way: it builds a platform Icon for each IconCompat
 * type and then applies the tint list and tint mode.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public abstract class IconCompatHelper
{
    public static IconCompat toIconCompat(Icon icon)
    {
        // Dereferences icon so that a null argument fails here with a NullPointerException before
        // any type lookup.
        icon.getClass();
        switch(getType(icon))
        {
            default:
            {
                // Covers bitmap, data and adaptive-bitmap icons, plus the -1 returned when
                // reflection fails. The original Icon is kept so toIcon can return it unchanged.
                IconCompat compat = new IconCompat(-1);
                compat.mObj1 = icon;
                return compat;
            }
            case 2:
                // The resource package and id are read back from the Icon, and no Resources object
                // is supplied.
                return IconCompat.createWithResource(null, getResPackage2(icon), getResId(icon));
            case 4:
            {
                Uri uri = getUri(icon);
                // getUri can return null when reflection fails. The getClass calls make a missing
                // URI or string fail here with a NullPointerException instead of storing null.
                uri.getClass();
                String uriString = uri.toString();
                uriString.getClass();
                IconCompat compat = new IconCompat(4);
                compat.mObj1 = uriString;
                return compat;
            }
            case 6:
            {
                // Same conversion as type 4, but the IconCompat keeps type 6 so toIcon later
                // treats it as an adaptive icon.
                Uri uri = getUri(icon);
                uri.getClass();
                String uriString = uri.toString();
                uriString.getClass();
                IconCompat compat = new IconCompat(6);
                compat.mObj1 = uriString;
                return compat;
            }
        }
    }

    /**
     * Below API 28, a missing or failing getResId method yields 0.
     */
    public static int getResId(Object obj)
    {
        if(Build.VERSION.SDK_INT >= 28) return Api28IconHelper.getResId(obj);
        try {
            return (int) obj.getClass().getMethod("getResId", new Class[0]).invoke(obj, new Object[0]);
        } catch(IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            return 0;
        }
    }

    public static String getResPackage2(Object obj)
    {
        if(Build.VERSION.SDK_INT >= 28) return Api28IconHelper.getResPackage(obj);
        try {
            return (String) obj.getClass().getMethod("getResPackage", new Class[0]).invoke(obj, new Object[0]);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            return null;
        }
    }

    /**
     * Below API 28, any reflection failure yields -1, which sends toIconCompat down the wrap-as-is
     * path.
     */
    public static int getType(Object obj)
    {
        if (Build.VERSION.SDK_INT >= 28) return Api28IconHelper.getType(obj);
        try {
            return (int) obj.getClass().getMethod("getType", new Class[0]).invoke(obj, new Object[0]);
        } catch (IllegalAccessException e) {
            Objects.toString(obj);
            return -1;
        } catch (InvocationTargetException e) {
            Objects.toString(obj);
            return -1;
        } catch (NoSuchMethodException e) {
            Objects.toString(obj);
            return -1;
        }
    }

    public static Uri getUri(@NonNull Object obj)
    {
        if(Build.VERSION.SDK_INT >= 28) return Api28IconHelper.getUri(obj);
        try {
            return (Uri) obj.getClass().getMethod("getUri", new Class[0]).invoke(obj, new Object[0]);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            return null;
        }
    }

    public static Drawable loadDrawable(Icon icon, Context context) {
        return icon.loadDrawable(context);
    }

    /**
     * Builds a platform Icon from the IconCompat's type and fields. An unknown type throws
     * IllegalArgumentException.
     */
    public static android.graphics.drawable.Icon toIcon(IconCompat compat, Context context)
    {
        android.graphics.drawable.Icon icon;
        switch(compat.mType)
        {
            case -1:
                // Returns the stored Icon directly, so the tint step at the end is not applied for
                // this type.
                return (android.graphics.drawable.Icon) compat.mObj1;
            case 1:
                icon = android.graphics.drawable.Icon.createWithBitmap((Bitmap) compat.mObj1);
                break;
            case 2:
            {
                int type = compat.mType;
                String resPackage;
                if (type == -1) {
                    resPackage = getResPackage2(compat.mObj1);
                } else {
                    if (type != 2) {
                        throw new IllegalStateException("called getResPackage() on " + compat);
                    }
                    // A non-empty mString1 wins. Otherwise the package is the text before the
                    // first colon in mObj1, so "com.example:drawable/icon" yields "com.example".
                    String string1 = compat.mString1;
                    resPackage = string1 != null && !TextUtils.isEmpty(string1)
                            ? compat.mString1
                            : ((String) compat.mObj1).split(":", -1)[0];
                }

                icon = android.graphics.drawable.Icon.createWithResource(resPackage, compat.mInt1);
                break;
            }
            case 3:
                icon = android.graphics.drawable.Icon.createWithData((byte[]) compat.mObj1, compat.mInt1, compat.mInt2);
                break;
            case 4:
                icon = android.graphics.drawable.Icon.createWithContentUri((String) compat.mObj1);
                break;
            case 5:
                icon = AdaptiveIconHelper.createAdaptiveBitmap((Bitmap) compat.mObj1);
                break;
            case 6:
                // From API 30 the platform can build an adaptive icon from the URI itself. Below
                // that, the bitmap must be read and decoded here, which is why a Context is
                // required.
                if(Build.VERSION.SDK_INT >= 30) {
                    icon = AdaptiveUriIconHelper.createAdaptiveUriIcon(compat.getUri());
                    break;
                }

                if(context == null) {
                    throw new IllegalArgumentException("Context is required to resolve the file uri of the icon: " + compat.getUri());
                } else {
                    Uri uri = compat.getUri();
                    String scheme = uri.getScheme();
                    InputStream stream;
                    // Schemes other than content and file are treated as a plain file path taken
                    // from mObj1.
                    if(!"content".equals(scheme) && !"file".equals(scheme)) {
                        try {
                            stream = new FileInputStream(new File((String) compat.mObj1));
                        } catch (FileNotFoundException e) {
                            uri.toString();
                            stream = null;
                        }
                    } else {
                        try {
                            stream = context.getContentResolver().openInputStream(uri);
                        } catch (Exception e) {
                            uri.toString();
                            stream = null;
                        }
                    }

                    if(stream != null) {
                        try {
                            icon = AdaptiveIconHelper.createAdaptiveBitmap(BitmapFactory.decodeStream(stream));
                        } finally {
                            try {
                                stream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    } else {
                        throw new IllegalStateException("Cannot load adaptive icon from uri: " + compat.getUri());
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown type");
        }

        // The tint list and tint mode are applied to every successfully built icon except the type
        // -1 pass-through.
        ColorStateList tintList = compat.mTintList;
        if (tintList != null) {
            icon.setTintList(tintList);
        }
        PorterDuff.Mode tintMode = compat.mTintMode;
        // The mode is set only when it differs from IconCompat's default, so an icon with the
        // default mode keeps the platform's own default.
        if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
            icon.setTintMode(tintMode);
        }
        return icon;
    }
}
