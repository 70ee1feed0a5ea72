/*
 * Builds a small dialog for editing either the profile name or the email, shown as one section
 * chosen by editType. The caller sets editType, buddyData and photoCallback before the view is
 * created; without photoCallback the dialog dismisses itself and returns the inflated layout
 * unwired. Cancel, save and the two clear icons share one listener class told apart by codes 0 to
 * 3, and each text field drives its clear icon through a watcher.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.eventbus.messages.DummyEvent;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.util.Objects;

public class EditProfileDialog extends BaseDialogFragment {
    public EditText nameEditText;
    public EditText emailEditText;
    public String editType;
    public GetBuddyData buddyData;
    public BuddyPhotoCallback photoCallback;

    @org.greenrobot.eventbus.Subscribe
    public void dummyMethod(DummyEvent event) {}



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_profile, container, false);
        if (this.photoCallback == null) {
            this.dismissDialog();
            return view;
        } else {
            ((TextView)view.findViewById(R.id.txtCancel)).setOnClickListener(new EditProfileClickListener(this, 0));
            TextView txtTitle = (TextView)view.findViewById(R.id.txtTitle);
            ((TextView)view.findViewById(R.id.txtSave)).setOnClickListener(new EditProfileClickListener(this, 1));

            // Both sections start hidden.
            View nameLayout = (LinearLayout)view.findViewById(R.id.lnrName);
            nameLayout.setVisibility(View.GONE);
            View emailLayout = (LinearLayout)view.findViewById(R.id.lnrEmail);
            emailLayout.setVisibility(View.GONE);

            // Codes "1" and "3" select the name section; any other value selects email, null
            // included, since Objects.equals tolerates it.
            if (!Objects.equals(this.editType, "1") && !Objects.equals(this.editType, "3")) {
                nameLayout.setVisibility(View.GONE);
                emailLayout.setVisibility(View.VISIBLE);
                txtTitle.setText("Edit Email");
            } else {
                nameLayout.setVisibility(View.VISIBLE);
                emailLayout.setVisibility(View.GONE);
                txtTitle.setText("Edit Name");
            }

            this.nameEditText = (EditText)view.findViewById(R.id.edtName);

            String name;
            // Code "1" prefills the stored NAME preference, empty if unset; code "3" uses the
            // buddy's name only when buddyData is present, and otherwise the field keeps its
            // inflated text.
            if (Objects.equals(this.editType, "1")) {
                name = PrefsHelper.getString("NAME", "");
                this.nameEditText.setText(name);
            } else if (Objects.equals(this.editType, "3") && this.buddyData != null) {
                name = this.buddyData.name;
                this.nameEditText.setText(name);
            }

            this.emailEditText = (EditText)view.findViewById(R.id.edtEmail);
            // The email field is filled for every type, even while its section is hidden.
            this.emailEditText.setText(App.getEmail());

            ImageView imgClearText = (ImageView)view.findViewById(R.id.imgClearText);
            imgClearText.setVisibility(View.GONE);
            ImageView imgEmailDelete = (ImageView)view.findViewById(R.id.imgEmailDelete);
            imgEmailDelete.setVisibility(View.GONE);
            // Watchers are attached after the fields are prefilled, so those setText calls do not
            // fire them and both clear icons stay hidden until the text changes.
            this.nameEditText.addTextChangedListener(new ClearButtonWatcher(imgClearText, 0));
            this.emailEditText.addTextChangedListener(new ClearButtonWatcher(imgEmailDelete, 1));
            imgClearText.setOnClickListener(new EditProfileClickListener(this, 2));
            imgEmailDelete.setOnClickListener(new EditProfileClickListener(this, 3));
            return view;
        }
    }
}
