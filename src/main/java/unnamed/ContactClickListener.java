/*
 * Click listener that serves two kinds of host. For type values 0 to 6 it calls one static handler
 * on a subscription cancellation fragment, passing the same product, plan, subscription, text view
 * and clicked view each time. For any other type it validates a manually entered contact on an
 * add-contact sheet. The checks run in a fixed order: name present, number present, number long
 * enough, number not already a buddy. Only when all of them pass and an internet connection is
 * available does it dismiss the dialog and hand the contact to the sheet's callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.framework.AddContactManuallyData;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.getbuddy.GetBuddyResponse;
import com.bellezo.app.helper.Constant;

import io.fenteno.models.PLYPlan;
import io.fenteno.models.PLYProduct;
import io.fenteno.models.PLYSubscription;
import io.fenteno.views.subscriptions.PLYSubscriptionCancellationFragment;

import java.util.ArrayList;

public final class ContactClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; 0 to 6 pick a fragment handler, every other value runs the
   * contact validation.
   */
  public final int type;
  /**
   * The meaning of arg1 to arg3 depends on type: product, plan and subscription for the fragment
   * branches; name field, number field and dialog for the contact branch.
   */
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final TextView textView;
  /**
   * The cancellation fragment for types 0 to 6, or the AddContactSheet for every other type; the
   * cast in onClick fails if this does not match the type.
   */
  public final Object owner;

  public ContactClickListener(Object owner, Object first, Object second, Object third, TextView textView, int type) {
      this.type = type;
      this.owner = owner;
      this.arg1 = first;
      this.arg2 = second;
      this.arg3 = third;
      this.textView = textView;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         PLYSubscriptionCancellationFragment.x(
            (PLYSubscriptionCancellationFragment)this.owner,
             (PLYProduct) this.arg1,
             (PLYPlan) this.arg2,
             (PLYSubscription) this.arg3,
            this.textView,
            view
             );
         break;
      case 1:
         PLYSubscriptionCancellationFragment.y(
            (PLYSubscriptionCancellationFragment)this.owner,
             (PLYProduct) this.arg1,
             (PLYPlan) this.arg2,
             (PLYSubscription) this.arg3,
            this.textView,
            view
             );
         break;
      case 2:
         PLYSubscriptionCancellationFragment.A(
            (PLYSubscriptionCancellationFragment)this.owner,
             (PLYProduct) this.arg1,
             (PLYPlan) this.arg2,
             (PLYSubscription) this.arg3,
            this.textView,
            view
             );
         break;
      case 3:
         PLYSubscriptionCancellationFragment.z(
            (PLYSubscriptionCancellationFragment)this.owner,
             (PLYProduct) this.arg1,
             (PLYPlan) this.arg2,
             (PLYSubscription) this.arg3,
            this.textView,
            view
             );
         break;
      case 4:
         PLYSubscriptionCancellationFragment.B(
            (PLYSubscriptionCancellationFragment)this.owner,
             (PLYProduct) this.arg1,
             (PLYPlan) this.arg2,
             (PLYSubscription) this.arg3,
            this.textView,
            view
             );
         break;
      case 5:
         PLYSubscriptionCancellationFragment.v(
            (PLYSubscriptionCancellationFragment)this.owner,
             (PLYProduct) this.arg1,
             (PLYPlan) this.arg2,
             (PLYSubscription) this.arg3,
            this.textView,
            view
             );
         break;
      case 6:
         PLYSubscriptionCancellationFragment.t(
            (PLYSubscriptionCancellationFragment)this.owner,
             (PLYProduct) this.arg1,
             (PLYPlan) this.arg2,
             (PLYSubscription) this.arg3,
            this.textView,
            view
             );
         break;
      default:
         // Validate the manually entered contact before handing it to the callback
         AddContactSheet host = (AddContactSheet)this.owner;
         // The buddy list is read from the cached JSON stored under GET_ALL_BUDDIES rather than
         // fetched; when parsing yields null, the duplicate check is skipped and isAlreadyBuddy
         // stays false.
         GetBuddyResponse getAllBuddiesResponse = App.gson
             .fromJson(GetBuddyResponse.class, PrefsHelper.getString("GET_ALL_BUDDIES", ""));
         EditText edtContactNumber = (EditText)this.arg1;
         boolean isAlreadyBuddy = false;
         if (getAllBuddiesResponse != null) {
            ArrayList<GetBuddyData> buddiesList = new ArrayList(getAllBuddiesResponse.getData());
            // The duplicate lookup runs only when the cached list has entries and the trimmed
            // number has at least 10 characters, so short numbers are left for the length check
            // below.
            if (buddiesList.size() > 0 && edtContactNumber.getText().toString().trim().length() >= 10) {
               // A probe object carrying the entered contact is built, and membership depends on
               // GetBuddyData.equals matching it against each cached entry.
               GetBuddyData obj = new GetBuddyData();
               obj.isCheckOtoZenUserIndex = true;
               obj.contact = StringUtils2.getContactText(edtContactNumber);
               isAlreadyBuddy = buddiesList.contains(obj);
            }
         }

         EditText edtContactName = (EditText)this.arg2;
         Context activity = host.activity;
         // Only the first failing check shows a dialog; for example, a filled name with the number
         // " 12345678 " trims to 8 characters and stops at the valid-phone dialog.
         if (MiscUtils.isTextBlank(edtContactName)) {
            String nameMessage = activity.getString(R.string.please_enter_name);
            if (host.contactType == Constant.AddContactType.SHARE_ETA) {
               nameMessage = activity.getString(R.string.please_enter_name);
            }

            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.message = nameMessage;
            builder.setPositiveText(R.string.ok);
            builder.show();
         } else if (MiscUtils.isTextBlank(edtContactNumber)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.message = activity.getString(R.string.please_enter_phone_number);
            builder.setPositiveText(R.string.ok);
            builder.show();
         } else if (edtContactNumber.getText().toString().trim().length() < 10) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(R.string.valid_phone_title);
            builder.setMessage(R.string.valid_phone_title_desc);
            builder.setPositiveText(R.string.ok);
            builder.show();
         } else if (isAlreadyBuddy) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.title = activity
               .getString(R.string.already_buddy_title, AppUtils.getFirstWord(edtContactName.getText().toString().trim()));
            builder.setMessage(R.string.already_buddy_desc);
            builder.setPositiveText(R.string.ok);
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            // The already-buddy dialog cannot be cancelled by back or an outside touch, so the
            // user has to press the positive button.
            builder.callback = new DialogActionListener2(4);
            builder.show();
         } else if (((ActBase)activity).checkInternetConnection()) {
            ((com.afollestad.materialdialogs.MaterialDialog)this.arg3).dismiss();
            AddContactManuallyData contactData = new AddContactManuallyData();
            contactData.name = AppUtils.capitalize(edtContactName.getText().toString().trim());
            // The contact is stored untrimmed, even though the length check above was made on the
            // trimmed text.
            contactData.contact = edtContactNumber.getText().toString();
            // The country code is read from the text view passed in, not from the number field.
            contactData.countryCode = this.textView.getText().toString();
            host.callback.onManualContactAdded(contactData);
         }
      }

   }
}
