/*
 * Dialog for editing the dial-in numbers of one meeting. onCreateView inflates the layout and
 * binds the dial pad. Each key gets a DialPadClickListener with its own code, and numbers load
 * through a DialNumberCallback run as a task on the shared scheduler. numberList, the adapter's
 * selectedPosition, dialNumber and dialInOnly are shared between saveDialNumbers and removeNumber.
 * Both methods rebuild DialInModel entries from that list and then start an ActionTask in the
 * background. On dismiss, the meeting list goes back to the fragment held by the action handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.eventbus.messages.DummyEvent;
import com.bellezo.app.framework.schedulereminder.DialInModel;
import com.bellezo.app.framework.schedulereminder.DialNumberModel;
import com.bellezo.app.framework.schedulereminder.MeetingModel;
import com.bellezo.app.framework.schedulereminder.ScheduleReminderData;

import java.util.ArrayList;
import java.util.List;

public final class DialInDialogFragment extends BaseDialogFragment {

   /**
    * Position of the meeting within meetings; it is replaced by the "position" argument when
    * arguments are present.
    */
   public int meetingIndex;
   public MeetingModel meeting;
   /**
    * DialNumberModel rows shown by the adapter; removeNumber edits this list in place, and
    * saveDialNumbers reads it.
    */
   public final ArrayList numberList = new ArrayList();
   public List<MeetingModel> meetings;
   /**
    * When true, saveDialNumbers marks every existing row unselected and appends one selected entry
    * built from dialNumber.
    */
   public boolean dialInOnly = false;
   /**
    * Rebuilt by removeNumber from the remaining rows; entries with empty numbers are left out.
    */
   public final ArrayList selectedDialInModels = new ArrayList();
   public DialNumberAdapter adapter;
   public Button buttonOne;
   public Button buttonTwo;
   public Button buttonThree;
   public Button buttonFour;
   public Button buttonFive;
   public Button buttonSix;
   public Button buttonSeven;
   public Button buttonEight;
   public Button buttonNine;
   public Button buttonZero;
   public Button buttonHashTag;
   public Button buttonPlus;
   public Button buttonPause;
   public ImageButton deleteButton;
   public TextView saveText;
   public TextView titleText;
   public EditText dialInField;
   public LinearLayout dialInCodeLayout;
   public CardView dialPadCard;
   public RecyclerView recyclerView;
   public ScheduleReminderData reminderData;
   /**
    * Last non-empty text typed in the dial-in field, or the first remaining number after a
    * selected row is removed, or "" when no rows are left.
    */
   public String dialNumber = "";
   public String pendingNumber = "";
   /**
    * Its fragment receives the meeting list and the empty-state refresh in onDismiss.
    */
   public final ReminderActionHandler actionHandler;

   /**
    * When arguments are set, onCreateView replaces the meeting, list and position given here.
    */
   public DialInDialogFragment(List meetingList, MeetingModel meetingModel, int position, ReminderActionHandler actionHandler) {
      new ArrayList<>();
      this.actionHandler = actionHandler;
      this.meeting = meetingModel;
      this.meetings = meetingList;
      this.meetingIndex = position;
   }

   // Used when the framework re-creates the dialog; without a meeting it closes at once.
   public DialInDialogFragment() {
      this(null, null, 0, null);
   }

   @Override
   public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      View root = layoutInflater.inflate(R.layout.dialog_conference_number, viewGroup, false);

      try {
         this.bindViews(root);
         if (this.getArguments() != null) {
            Bundle args = this.getArguments();
            this.meeting = (MeetingModel)args.getSerializable("meetingData");
            this.meetings = (ArrayList)args.getSerializable("meetingDataList");
            this.meetingIndex = args.getInt("position", 0);
            int recurringDNEditType = this.meeting.recurringDNEditType;
         }

         if (this.meeting == null) {
            this.dismissDialog();
            return root;
         }

         // A separate try block, so a failure while building the adapter does not stop the
         // number-loading task below from starting.
         try {
            this.getActivity();
            ArrayList numbers = this.numberList;
            DialNumberCallback callback = new DialNumberCallback(this);
            // The adapter is given numberList itself, so later changes to that list appear after
            // notifyDataSetChanged.
            this.adapter = new DialNumberAdapter(numbers, callback);
            this.recyclerView.setAdapter(this.adapter);
         } catch (Exception e) {
            e.printStackTrace();
         }

         DialNumberCallback loadCallback = new DialNumberCallback(this);
         (new CompletableFromTask(loadCallback, 0)).runOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return root;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Stops the system keyboard from opening on focus, so digits come only from the in-dialog
      // pad; the null check covers a view that bindViews failed to find.
      if (dialInField != null) {
         dialInField.setShowSoftInputOnFocus(false);
      }
   }

   /**
    * All views are looked up before bindListeners runs. An exception stops the remaining lookups
    * and all listener binding, and the later null checks and try blocks depend on this.
    */
   public final void bindViews(View view) {
      try {
         this.buttonOne = (Button)view.findViewById(R.id.btnOne);
         this.buttonTwo = (Button)view.findViewById(R.id.btnTwo);
         this.buttonThree = (Button)view.findViewById(R.id.btnThree);
         this.buttonFour = (Button)view.findViewById(R.id.btnFour);
         this.buttonFive = (Button)view.findViewById(R.id.btnFive);
         this.buttonSix = (Button)view.findViewById(R.id.btnSix);
         this.buttonSeven = (Button)view.findViewById(R.id.btnSeven);
         this.buttonEight = (Button)view.findViewById(R.id.btnEight);
         this.buttonNine = (Button)view.findViewById(R.id.btnNine);
         this.buttonZero = (Button)view.findViewById(R.id.btnZero);
         this.buttonPlus = (Button)view.findViewById(R.id.btnPlus);
         this.buttonPause = (Button)view.findViewById(R.id.btnPause);
         this.buttonHashTag = (Button)view.findViewById(R.id.btnHashTag);
         this.deleteButton = (ImageButton)view.findViewById(R.id.btnDelete);
         this.saveText = (TextView)view.findViewById(R.id.txt_save);
         this.titleText = (TextView)view.findViewById(R.id.txt_title);
         this.dialInField = (EditText)view.findViewById(R.id.edtDialIn);
         this.dialInCodeLayout = (LinearLayout)view.findViewById(R.id.llAddDialInCode);
         this.dialPadCard = (CardView)view.findViewById(R.id.cvDialPad);
         // The dial pad stays hidden until asked for.
         this.dialPadCard.setVisibility(View.GONE);
         this.recyclerView = (RecyclerView)view.findViewById(R.id.recyclerViewMobile);
         ((TextView)view.findViewById(R.id.txt_cancel)).setOnClickListener(new DialPadClickListener(this, 12));
         this.bindListeners();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * The codes do not follow key order: one is 13, two to nine are 3 to 10, zero is 11, plus 14,
    * pause 15, hash 16, delete 0, save 1, add-code row 2.
    */
   public final void bindListeners() {
      try {
         this.buttonOne.setOnClickListener(new DialPadClickListener(this, 13));
         this.buttonTwo.setOnClickListener(new DialPadClickListener(this, 3));
         this.buttonThree.setOnClickListener(new DialPadClickListener(this, 4));
         this.buttonFour.setOnClickListener(new DialPadClickListener(this, 5));
         this.buttonFive.setOnClickListener(new DialPadClickListener(this, 6));
         this.buttonSix.setOnClickListener(new DialPadClickListener(this, 7));
         this.buttonSeven.setOnClickListener(new DialPadClickListener(this, 8));
         this.buttonEight.setOnClickListener(new DialPadClickListener(this, 9));
         this.buttonNine.setOnClickListener(new DialPadClickListener(this, 10));
         this.buttonZero.setOnClickListener(new DialPadClickListener(this, 11));
         this.buttonPlus.setOnClickListener(new DialPadClickListener(this, 14));
         this.buttonPause.setOnClickListener(new DialPadClickListener(this, 15));
         this.buttonHashTag.setOnClickListener(new DialPadClickListener(this, 16));
         this.deleteButton.setOnClickListener(new DialPadClickListener(this, 0));
         this.saveText.setOnClickListener(new DialPadClickListener(this, 1));
         this.dialInCodeLayout.setOnClickListener(new DialPadClickListener(this, 2));
         this.deleteButton.setOnLongClickListener(new DeleteLongClickListener(this));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Builds the list to persist from numberList. For example, with rows A, B, C, selectedPosition
    * 1, field text "555" and dialInOnly false, it produces A (unselected, own edit type), 555
    * (selected, recurringEditType), C (unselected). Entries with empty numbers are dropped. The
    * result is saved through App.gson.saveDialInList and passed to an ActionTask with code 4 on
    * the scheduler.
    */
   public final void saveDialNumbers(int recurringEditType) {
      ArrayList<DialInModel> dialInModelArrayList;
      try {
         // A blank field keeps the previous dialNumber instead of clearing it.
         if (!this.dialInField.getText().toString().isEmpty()) {
            this.dialNumber = this.dialInField.getText().toString();
         }

         dialInModelArrayList = new ArrayList<>();
         if (!this.numberList.isEmpty()) {
            for(int index = 0; index < this.numberList.size(); ++index) {
               DialInModel model = new DialInModel();
               // The selected row takes the typed number, if any, and the new edit type
               if (!this.dialInOnly && index == this.adapter.selectedPosition) {
                  if (!this.dialInField.getText().toString().isEmpty()) {
                     model.dialNumber = this.dialInField.getText().toString();
                  } else {
                     model.dialNumber = ((DialNumberModel)this.numberList.get(index)).getDialNumber();
                  }

                  model.isSelected = true;
                  model.recurringEditType = recurringEditType;
               } else {
                  model.recurringEditType = ((DialNumberModel)this.numberList.get(index)).getRecurringEditType();
                  model.dialNumber = ((DialNumberModel)this.numberList.get(index)).getDialNumber();
                  model.isSelected = false;
               }

               if (!model.dialNumber.isEmpty()) {
                  dialInModelArrayList.add(model);
               }
            }
         } else if (!this.dialInOnly) {
            DialInModel model = new DialInModel();
            model.isSelected = true;
            model.recurringEditType = recurringEditType;
            model.dialNumber = this.dialNumber;
            if (!model.dialNumber.isEmpty()) {
               dialInModelArrayList.add(model);
            }
         }

         // In dial-in-only mode this entry is added even when rows exist, and every copied row
         // above stays unselected.
         if (this.dialInOnly) {
            DialInModel model = new DialInModel();
            model.isSelected = true;
            model.dialNumber = this.dialNumber;
            model.recurringEditType = recurringEditType;
            if (!model.dialNumber.isEmpty()) {
               dialInModelArrayList.add(model);
            }
         }

         App.gson.saveDialInList(dialInModelArrayList);
         ActionTask task = new ActionTask(this, recurringEditType, dialInModelArrayList, 4);
         (new CompletableFromTask(task, 0)).runOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Slides the card down by its own height over 500 ms; fillAfter keeps the end position, and
    * visibility switches to GONE right after the animation starts.
    */
   public static void hideCard(CardView cardView) {
      TranslateAnimation animate = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)cardView.getHeight());
      animate.setDuration(500L);
      animate.setFillAfter(true);
      cardView.startAnimation(animate);
      cardView.setVisibility(View.GONE);
   }

   @Override
   @org.greenrobot.eventbus.Subscribe
   public void testData(DummyEvent dummyEvent) {
   }

   /**
    * The action is posted to the main looper, so this can be called from a background thread.
    */
   public final void postRefresh() {
      try {
         (new Handler(Looper.getMainLooper())).post(new DelayedUiAction(this, 1));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Shows the confirm_recurring choices only while attached to an activity; the chosen item goes
    * to a SendTask (code 10) together with the number and model.
    */
   public final void showSaveForDialog(String contactNumber, DialNumberModel model) {
      try {
         if (this.getActivity() != null) {
            String[] saveForArray = this.getResources().getStringArray(R.array.confirm_recurring);
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.getActivity());
            alertDialogBuilder.message = this.getResources().getString(R.string.str_save_for);
            alertDialogBuilder.setItems(saveForArray);
            alertDialogBuilder.setItemsCallback(new SendTask(this, contactNumber, model, 10));
            alertDialogBuilder.show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Two paths, depending on whether the removed row was selected. Example: removing unselected A
    * from [A, B*, C] leaves [B*, C] with selectedPosition 0. Removing selected B leaves [A, C]
    * with A now selected, dialNumber set to A's number and the field cleared. Both paths then
    * start an ActionTask (code 3), refresh the adapter and dismiss the dialog.
    */
   public final void removeNumber(int position, DialNumberModel model) {
      boolean isSelected;
      try {
         // Removing the default number while the pad is open clears and hides
         // it.
         if (model.getIsDefaultNumber() && this.dialPadCard.getVisibility() == View.VISIBLE) {
            this.dialInField.setText("");
            hideCard(this.dialPadCard);
         }

         // The selection state is read before removal; an exception up to here returns without
         // changing the list.
         isSelected = model.isSelected();
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

      ArrayList dialInPreference;

      try {
         updateSelection: {
            if (!isSelected) {
               dialInPreference = this.numberList;
               dialInPreference.remove(model);
               this.selectedDialInModels.clear();

               for(int j = 0; j < dialInPreference.size(); ++j) {
                  DialInModel dialInModel = new DialInModel();
                  dialInModel.dialNumber = ((DialNumberModel)this.numberList.get(j)).getDialNumber();
                  dialInModel.isSelected = ((DialNumberModel)this.numberList.get(j)).isSelected();
                  if (!dialInModel.dialNumber.isEmpty()) {
                     this.selectedDialInModels.add(dialInModel);
                  }
               }

               // Finds the first selected row and points the adapter at it; when none is selected,
               // selectedPosition is left unchanged.
               int i = 0;

               while(true) {
                  if (i < dialInPreference.size()) {
                     if (!((DialNumberModel)dialInPreference.get(i)).isSelected()) {
                        ++i;
                        continue;
                     }

                     this.adapter.selectedPosition = i;
                  }
                  break;
               }
               break updateSelection;
            }

            // The removed number was selected: select the first remaining one
            dialInPreference = this.numberList;
            dialInPreference.remove(model);
            this.selectedDialInModels.clear();
            // Promotes the first remaining row so that one row stays selected after the selected
            // one is removed.
            if (!dialInPreference.isEmpty()) {
               ((DialNumberModel)this.numberList.get(0)).setSelected(true);
            }

            for(int num = 0; num < dialInPreference.size(); ++num) {
               DialInModel dialInModel = new DialInModel();
               dialInModel.dialNumber = ((DialNumberModel)dialInPreference.get(num)).getDialNumber();
               // Only index 0 is marked selected in the rebuilt list, matching the promotion
               // above.
               dialInModel.isSelected = num == 0;
               if (num == 0) {
                  this.dialNumber = ((DialNumberModel)dialInPreference.get(num)).getDialNumber();
               }

               if (!dialInModel.dialNumber.isEmpty()) {
                  this.selectedDialInModels.add(dialInModel);
               }
            }

            if (dialInPreference.isEmpty()) {
               this.dialNumber = "";
            }

            this.dialInField.setText("");
            this.adapter.selectedPosition = 0;
         }

         ActionTask task = new ActionTask(this, position, model, 3);
         (new CompletableFromTask(task, 0)).runOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
         this.adapter.notifyDataSetChanged();
         (new Handler()).post(new DelayedUiAction(this, 0));
         this.dismissDialog();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      try {
         if (meetings != null) {
            actionHandler.fragment.meetings = this.meetings;
         }
         actionHandler.fragment.updateEmptyState();
         super.onDismiss(dialogInterface);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public boolean isNewNumber;
}
