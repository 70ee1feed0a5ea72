/*
 * Setters only store values, and nothing reaches MaterialDialog until build(). build() makes a
 * fresh MaterialDialog.Builder on each call, so one AlertDialogBuilder can build several dialogs.
 * For each group of alias fields, build() uses first(), so the earliest non-null field in the list
 * wins. The boolean groups are combined with AND instead. Stored listeners may be any object:
 * buttonCallback and listCallback pass library callbacks through, adapt a
 * DialogInterface.OnClickListener, and otherwise reach the object's own method through invoke().
 * All setters must run before build() or show().
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The app's alert dialog builder over material-dialogs' MaterialDialog.Builder: screens fill its
 * fields (title, message, button words and listeners, a custom view or a list of items), then
 * build() gives the MaterialDialog and show() shows it. The screens name the same setting in
 * several ways (positiveText, positiveButtonText, okText, ...); each name below is read by
 * build().
 */
public final class AlertDialogBuilder {
    /**
     * Setters that take a resource id resolve the text at once with getText. build() also hands
     * this context to MaterialDialog.Builder.
     */
    public final Context context;

    /**
     * build() reads the three title fields in declaration order, so titleText is used only when
     * title is null.
     */
    public CharSequence title;
    public CharSequence titleText;
    public CharSequence titleString;
    /**
     * message is read only when content is null, so setMessage has no effect once content() stored
     * a non-null value.
     */
    public CharSequence message;
    public CharSequence content;
    public GravityEnum contentGravity;

    /**
     * build() uses the first non-null of these six fields, in declaration order; with all of them
     * null, positiveText() is never called on the library builder.
     */
    public CharSequence positiveText;
    public CharSequence positiveButtonText;
    public CharSequence positiveLabel;
    public CharSequence positiveBtnTxt;
    public CharSequence positiveBtnText;
    public CharSequence okText;
    public CharSequence negativeText;
    public CharSequence negativeButtonText;
    public CharSequence cancelText;
    public CharSequence neutralText;

    /** Button callbacks: a MaterialDialog.SingleButtonCallback, or a callback of the app with one
     *  method taking (MaterialDialog, DialogAction). */
    public Object positiveListener;
    /**
     * build() checks positiveListener first and then these ten fields in declaration order.
     * callback is consulted after all eleven are null, and only when no items are set.
     */
    public Object onPositive;
    public Object positiveCallback;
    public Object positiveClickListener;
    public Object positiveAction;
    public Object onPositiveClick;
    public Object positiveButtonListener;
    public Object positiveBtnListener;
    public Object okListener;
    public Object buttonAction;
    public Object clickListener;
    public Object callback;
    /**
     * build() tries negativeListener, then onNegative, then cancelListener. If all three are null,
     * a dismiss value that is not a DialogInterface.OnDismissListener becomes the negative button
     * callback.
     */
    public Object negativeListener;
    public Object onNegative;
    public Object cancelListener;
    /**
     * dismissListener wins over dismissCallback. A DialogInterface.OnDismissListener becomes the
     * dialog's dismiss listener and never the negative callback; any other object is only the
     * negative fallback.
     */
    public Object dismissListener;
    public Object dismissCallback;
    public Object neutralListener;
    /** List callback: a MaterialDialog.ListCallback, or a callback of the app with one method
     *  taking (MaterialDialog, View, int, CharSequence). */
    public Object itemsCallback;

    /**
     * build() passes cancelable && isCancelable, so either one set to false makes the dialog
     * non-cancelable. setCancelable writes only the first.
     */
    public boolean cancelable = true;
    public boolean isCancelable = true;
    /**
     * All five outside-touch flags are ANDed, so a single false turns outside-touch cancelling
     * off. setCancelableOnTouchOutside writes only canceledOnTouchOutside.
     */
    public boolean canceledOnTouchOutside = true;
    public boolean cancelableOnTouchOutside = true;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelableOutside = true;
    public boolean isCanceledOnTouchOutside = true;
    public boolean isUsePopup;
    public boolean dismissOnAction = true;

    /**
     * The title face is the first non-null of boldTypeface, titleTypeface, typefaceOfTitle and
     * titleFont. The content face is the first of semiBoldTypeface, messageTypeface,
     * typefaceOfMessage and bodyFont. If only one face is found, typeface() still receives the
     * other as null.
     */
    public Typeface boldTypeface;
    public Typeface semiBoldTypeface;
    public Typeface titleTypeface;
    public Typeface messageTypeface;
    public Typeface typefaceOfTitle;
    public Typeface typefaceOfMessage;
    public Typeface titleFont;
    public Typeface bodyFont;

    /**
     * -1 means not set. A range is applied only when either bound is above zero, and the minimum
     * is clamped to at least 0. For example, min -1 and max 40 give inputRange(0, 40,
     * inputErrorColor), while min 3 and max -1 pass the -1 maximum through unchanged.
     */
    public int inputMinLength = -1;
    public int inputMaxLength = -1;
    public int inputErrorColor;
    public boolean inputAllowEmpty = true;
    /**
     * The text field is added when inputHint or inputCallback is non-null; a prefill on its own
     * adds nothing.
     */
    private CharSequence inputHint;
    private CharSequence inputPrefill;
    private Object inputCallback;

    private View customView;
    /**
     * setItems clears this list first, so each call replaces the earlier items instead of
     * appending. A non-empty list is what makes build() route callback to the list.
     */
    private final List<CharSequence> items = new ArrayList<>();
    private boolean indeterminateProgress;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Context.getText throws Resources.NotFoundException for an id that does not resolve, so a bad
     * id fails here, not in build().
     */
    public AlertDialogBuilder setTitle(int titleRes) {
        return setTitle(context.getText(titleRes));
    }

    public AlertDialogBuilder setTitleRes(int titleRes) {
        return setTitle(titleRes);
    }

    public AlertDialogBuilder title(CharSequence title) {
        return setTitle(title);
    }

    public AlertDialogBuilder title(int titleRes) {
        return setTitle(titleRes);
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setMessage(int messageRes) {
        return setMessage(context.getText(messageRes));
    }

    public AlertDialogBuilder setMessageRes(int messageRes) {
        return setMessage(messageRes);
    }

    public AlertDialogBuilder setMsgString(CharSequence message) {
        return setMessage(message);
    }

    public AlertDialogBuilder message(CharSequence message) {
        return setMessage(message);
    }

    public AlertDialogBuilder content(CharSequence content) {
        this.content = content;
        return this;
    }

    public AlertDialogBuilder content(int contentRes) {
        return content(context.getText(contentRes));
    }

    public AlertDialogBuilder setContent(CharSequence content) {
        return content(content);
    }

    public AlertDialogBuilder setPositiveText(CharSequence text) {
        this.positiveText = text;
        return this;
    }

    public AlertDialogBuilder setPositiveText(int textRes) {
        return setPositiveText(context.getText(textRes));
    }

    public AlertDialogBuilder setPositiveBtnText(CharSequence text) {
        return setPositiveText(text);
    }

    public AlertDialogBuilder setPositiveBtnText(int textRes) {
        return setPositiveText(textRes);
    }

    /**
     * Only the text is set; a listener already stored in positiveListener is kept.
     */
    public AlertDialogBuilder setPositiveButton(int textRes) {
        return setPositiveText(context.getText(textRes));
    }

    public AlertDialogBuilder setPositiveButtonRes(int textRes) {
        return setPositiveButton(textRes);
    }

    public AlertDialogBuilder positiveButton(int textRes) {
        return setPositiveButton(textRes);
    }

    /** A button with a DialogInterface.OnClickListener, as AlertDialog.Builder takes it. */
    public AlertDialogBuilder setPositiveButton(CharSequence text, Object listener) {
        this.positiveText = text;
        // positiveListener is the first positive field build() reads, so this replaces any
        // callback stored through setListener or setPositiveListener.
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeText(CharSequence text) {
        this.negativeText = text;
        return this;
    }

    public AlertDialogBuilder setNegativeText(int textRes) {
        return setNegativeText(context.getText(textRes));
    }

    public AlertDialogBuilder setNegativeButton(int textRes) {
        return setNegativeText(context.getText(textRes));
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, Object listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setPositiveListener(Object listener) {
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setListener(Object listener) {
        this.positiveListener = listener;
        return this;
    }

    /** With items, the callback of a picked item; otherwise the positive button's. */
    public AlertDialogBuilder setCallback(Object callback) {
        // callback comes last in both chains. It serves items only when itemsCallback is null, and
        // serves the positive button only when there are no items and every positive alias is
        // null.
        this.callback = callback;
        return this;
    }

    public AlertDialogBuilder setItemsCallback(Object callback) {
        this.itemsCallback = callback;
        return this;
    }

    public AlertDialogBuilder setChoiceListener(Object callback) {
        return setItemsCallback(callback);
    }

    public AlertDialogBuilder setOnItemSelectedListener(Object callback) {
        return setItemsCallback(callback);
    }

    /** Items given one by one, as an array or as a collection. */
    public AlertDialogBuilder setItems(Object... items) {
        this.items.clear();
        for (Object item : items) {
            // An Object[] or Collection argument is flattened one level. A String[] passed alone
            // is itself the varargs array, so setItems(new String[]{"A","B"}) gives [A, B], and
            // setItems("A", List.of("B", "C")) gives [A, B, C].
            if (item instanceof Object[]) {
                for (Object o : (Object[]) item) {
                    this.items.add(String.valueOf(o));
                }
            } else if (item instanceof Collection) {
                for (Object o : (Collection<?>) item) {
                    this.items.add(String.valueOf(o));
                }
            } else {
                // A CharSequence is kept as is, spans included. Anything else goes through
                // String.valueOf, so a null item becomes the text "null".
                this.items.add(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
            }
        }
        return this;
    }

    public AlertDialogBuilder setChoices(Object... choices) {
        return setItems(choices);
    }

    public AlertDialogBuilder setCustomView(View view) {
        this.customView = view;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        return setCustomView(view);
    }

    public AlertDialogBuilder customView(View view) {
        return setCustomView(view);
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public AlertDialogBuilder setCancelableOnTouchOutside(boolean cancelable) {
        this.canceledOnTouchOutside = cancelable;
        return this;
    }

    public AlertDialogBuilder canceledOnTouchOutside(boolean cancelable) {
        return setCancelableOnTouchOutside(cancelable);
    }

    /** A spinner in place of buttons (a wait that only the caller ends). */
    public AlertDialogBuilder setIndeterminateProgress() {
        // Nothing resets this flag, so every later build() adds the spinner.
        this.indeterminateProgress = true;
        return this;
    }

    /** A text field; the callback gets (MaterialDialog, CharSequence) as the input changes or on
     *  the positive button. */
    public AlertDialogBuilder input(CharSequence hint, CharSequence prefill, boolean allowEmpty, Object callback) {
        // Each call overwrites all four input settings. The length bounds and the error color are
        // set only through their public fields.
        this.inputHint = hint;
        this.inputPrefill = prefill;
        this.inputAllowEmpty = allowEmpty;
        this.inputCallback = callback;
        return this;
    }

    /** The dialog, not shown yet. */
    public MaterialDialog build() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        CharSequence titleValue = first(title, titleText, titleString);
        if (titleValue != null) {
            builder.title(titleValue);
        }
        CharSequence contentValue = first(content, message);
        if (contentValue != null) {
            builder.content(contentValue);
        }
        if (contentGravity != null) {
            builder.contentGravity(contentGravity);
        }
        Typeface medium = first(semiBoldTypeface, messageTypeface, typefaceOfMessage, bodyFont);
        Typeface bold = first(boldTypeface, titleTypeface, typefaceOfTitle, titleFont);
        if (medium != null || bold != null) {
            builder.typeface(bold, medium);
        }
        if (customView != null) {
            // false asks the library not to wrap the custom view in a scroll view.
            builder.customView(customView, false);
        }
        if (indeterminateProgress) {
            builder.progress(true, 0);
        }

        CharSequence positive = first(positiveText, positiveButtonText, positiveLabel, positiveBtnTxt, positiveBtnText, okText);
        CharSequence negative = first(negativeText, negativeButtonText, cancelText);
        if (positive != null) {
            builder.positiveText(positive);
        }
        if (negative != null) {
            builder.negativeText(negative);
        }
        if (neutralText != null) {
            builder.neutralText(neutralText);
        }

        Object itemsListener = itemsCallback;
        Object positiveListenerValue = first(positiveListener, onPositive, positiveCallback, positiveClickListener,
                positiveAction, onPositiveClick, positiveButtonListener, positiveBtnListener, okListener, buttonAction,
                clickListener);
        // With items, callback goes to the list and never to the positive button. For example,
        // items [A, B], callback set and no positive alias give a list callback and no onPositive.
        if (!items.isEmpty()) {
            builder.items(items);
            if (itemsListener == null) {
                itemsListener = callback;
            }
            if (itemsListener != null) {
                builder.itemsCallback(listCallback(itemsListener));
            }
        } else if (positiveListenerValue == null) {
            positiveListenerValue = callback;
        }
        if (positiveListenerValue != null) {
            builder.onPositive(buttonCallback(positiveListenerValue));
        }
        Object negativeListenerValue = first(negativeListener, onNegative, cancelListener);
        Object dismissValue = first(dismissListener, dismissCallback);
        if (dismissValue instanceof DialogInterface.OnDismissListener) {
            builder.dismissListener((DialogInterface.OnDismissListener) dismissValue);
        } else if (negativeListenerValue == null) {
            negativeListenerValue = dismissValue;
        }
        if (negativeListenerValue != null) {
            builder.onNegative(buttonCallback(negativeListenerValue));
        }
        if (neutralListener != null) {
            builder.onNeutral(buttonCallback(neutralListener));
        }

        if (inputCallback != null || inputHint != null) {
            Object inputListener = inputCallback;
            // A non-library callback is wrapped so that invoke() looks for a method taking
            // (dialog, CharSequence). If none fits, the input change is dropped without an error.
            builder.input(inputHint, inputPrefill, inputAllowEmpty, inputListener instanceof MaterialDialog.InputCallback
                    ? (MaterialDialog.InputCallback) inputListener
                    : (dialog, input) -> {
                        if (inputListener != null) {
                            invoke(inputListener, dialog, input);
                        }
                    });
            if (inputMinLength > 0 || inputMaxLength > 0) {
                builder.inputRange(Math.max(inputMinLength, 0), inputMaxLength, inputErrorColor);
            }
        }

        builder.autoDismiss(dismissOnAction);
        builder.cancelable(cancelable && isCancelable);
        builder.canceledOnTouchOutside(canceledOnTouchOutside && cancelableOnTouchOutside
                && cancelOnTouchOutside && cancelableOutside && isCanceledOnTouchOutside);
        return builder.build();
    }

    public MaterialDialog show() {
        MaterialDialog dialog = build();
        dialog.show();
        return dialog;
    }

    @SafeVarargs
    private static <T> T first(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private static MaterialDialog.SingleButtonCallback buttonCallback(Object listener) {
        if (listener instanceof MaterialDialog.SingleButtonCallback) {
            return (MaterialDialog.SingleButtonCallback) listener;
        }
        if (listener instanceof DialogInterface.OnClickListener) {
            DialogInterface.OnClickListener onClick = (DialogInterface.OnClickListener) listener;
            // POSITIVE maps to BUTTON_POSITIVE and NEGATIVE to BUTTON_NEGATIVE; any other action
            // maps to BUTTON_NEUTRAL, the values AlertDialog-style listeners expect.
            return (dialog, which) -> onClick.onClick(dialog, which == DialogAction.POSITIVE
                    ? DialogInterface.BUTTON_POSITIVE
                    : which == DialogAction.NEGATIVE ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL);
        }
        // invoke's result is ignored here, so an object with no method of the shape (dialog,
        // DialogAction) does nothing when the button is pressed.
        return (dialog, which) -> invoke(listener, dialog, which);
    }

    private static MaterialDialog.ListCallback listCallback(Object listener) {
        if (listener instanceof MaterialDialog.ListCallback) {
            return (MaterialDialog.ListCallback) listener;
        }
        // Some take the whole row (dialog, view, position, text), others only the dialog and the position.
        return (dialog, itemView, position, text) -> {
            // The full-row form is tried first. Only when no method fits is the (dialog, position)
            // form tried, with position boxed as an Integer.
            if (!invoke(listener, dialog, itemView, position, text)) {
                invoke(listener, dialog, position);
            }
        };
    }

    /**
     * The app's callbacks each carry the dialog method under a name of their own (onDialogAction,
     * onDialogButton, onButtonClick, ...): the public method whose parameters take these
     * arguments is called.
     */
    private static boolean invoke(Object listener, Object... args) {
        // getMethods returns only public methods, inherited and interface ones included, so a
        // non-public handler is never found.
        Method[] methods = listener.getClass().getMethods();
        // Methods the callback's class declares come before interface defaults.
        Arrays.sort(methods, (a, b) -> Boolean.compare(a.getDeclaringClass().isInterface(), b.getDeclaringClass().isInterface()));
        for (Method method : methods) {
            Class<?>[] types = method.getParameterTypes();
            if (types.length != args.length || method.getDeclaringClass() == Object.class) {
                continue;
            }
            // The first parameter must be a type MaterialDialog is assignable to, but a plain
            // Object parameter is rejected.
            boolean fits = types[0] != Object.class && types[0].isAssignableFrom(MaterialDialog.class);
            for (int i = 1; fits && i < types.length; i++) {
                Object arg = args[i];
                Class<?> type = types[i];
                // A primitive parameter fits only int, with an Integer argument. A reference
                // parameter fits null or an instance of its type. For example, (dialog, view, 2,
                // "B") fits (MaterialDialog, View, int, CharSequence) but not a method taking long
                // for the position.
                fits = type.isPrimitive() ? arg instanceof Integer && type == int.class
                        : arg == null || type.isInstance(arg);
            }
            if (fits) {
                try {
                    method.invoke(listener, args);
                } catch (ReflectiveOperationException e) {
                    // An exception thrown inside the callback arrives wrapped in
                    // InvocationTargetException, and its cause is rethrown inside an
                    // IllegalStateException. An access error with no cause is wrapped itself.
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
                // Only the first fitting method runs, even when several would fit.
                return true;
            }
        }
        // false lets listCallback fall back to its two-argument form.
        return false;
    }
}
