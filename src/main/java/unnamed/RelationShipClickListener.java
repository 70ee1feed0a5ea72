/*
 * Handles clicks on the relationship bottom sheet. Mode 0 only closes the sheet. Any other mode
 * finds the selected row and completes the relationship model in one of two steps. In a
 * relation-type sheet, it fills in the two directions of the relationship from the row's type and
 * copies the buddy's persona. It then selects the result, reports it directly, or opens a second
 * sheet to choose the persona. In a persona sheet, it sets the persona from the row position,
 * copies the relation directions from the sheet's stored model and selects the result, unless a
 * teen user first has to confirm in a dialog.
 */
package unnamed;

import android.view.View;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.fragments.onboarding.RelationShipBottom;
import com.bellezo.app.framework.RelationshipModel;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant;

import java.util.Objects;

public final class RelationShipClickListener implements View.OnClickListener {
    /**
     * 0 means close the sheet; every other value runs the selection logic.
     */
    public final int mode;
    public final RelationShipBottom bottom;

    public RelationShipClickListener(RelationShipBottom relationShipBottom, int i) {
        this.mode = i;
        this.bottom = relationShipBottom;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.bottom.dismissSheet();
                return;
            default:
                RelationShipBottom relationShipBottom = this.bottom;
                // List.indexOf compares this probe against each entry with
                // RelationshipModel.equals, so the flag marks the probe as a search for the
                // selected row. A result of -1 makes the click do nothing.
                RelationshipModel relationshipModel = new RelationshipModel();
                relationshipModel.setCheckingForSelected(true);
                int indexOf = relationShipBottom.getRelationshipList().indexOf(relationshipModel);
                RelationShipBottom.RelationDataType relationDataType = RelationShipBottom.RelationDataType.RELATION;
                GetBuddyData data = relationShipBottom.buddyData;
                RelationShipBottom.RelationDataType relationDataType2 = relationShipBottom.relationDataType;
                // These two sheet types choose a relationship. Every other type chooses a persona
                // for a relationship that was already picked.
                if (relationDataType2 == relationDataType || relationDataType2 == RelationShipBottom.RelationDataType.NO_NEED_TO_SHOW_PERSONA) {
                    if (indexOf != -1) {
                        RelationshipModel relationshipModel2 = relationShipBottom.getRelationshipList().get(indexOf);
                        int type = relationshipModel2.getType();
                        Constant.RelationShipType constant$RelationShipType = Constant.RelationShipType.SON_DAUGHTER_CHILD;
                        // Parent and child relationships are stored in reverse for each direction:
                        // a child row gives user-to-buddy SON_DAUGHTER_CHILD and buddy-to-user
                        // MOM_DAD. Spouse and friend are the same in both directions, and any
                        // other type is UNKNOWN_OTHER both ways.
                        if (type == constant$RelationShipType.id) {
                            relationshipModel2.setUserToBuddyRelation(String.valueOf(constant$RelationShipType.id));
                            relationshipModel2.setBuddyToUserRelation(String.valueOf(Constant.RelationShipType.MOM_DAD.id));
                        } else if (relationshipModel2.getType() == Constant.RelationShipType.MOM_DAD.id) {
                            relationshipModel2.setUserToBuddyRelation(String.valueOf(Constant.RelationShipType.MOM_DAD.id));
                            relationshipModel2.setBuddyToUserRelation(String.valueOf(constant$RelationShipType.id));
                        } else if (relationshipModel2.getType() == Constant.RelationShipType.SPOUSE_PARTNER.id) {
                            relationshipModel2.setUserToBuddyRelation(String.valueOf(Constant.RelationShipType.SPOUSE_PARTNER.id));
                            relationshipModel2.setBuddyToUserRelation(String.valueOf(Constant.RelationShipType.SPOUSE_PARTNER.id));
                        } else if (relationshipModel2.getType() == Constant.RelationShipType.FRIEND.id) {
                            relationshipModel2.setUserToBuddyRelation(String.valueOf(Constant.RelationShipType.FRIEND.id));
                            relationshipModel2.setBuddyToUserRelation(String.valueOf(Constant.RelationShipType.FRIEND.id));
                        } else {
                            relationshipModel2.setUserToBuddyRelation(String.valueOf(Constant.RelationShipType.UNKNOWN_OTHER.id));
                            relationshipModel2.setBuddyToUserRelation(String.valueOf(Constant.RelationShipType.UNKNOWN_OTHER.id));
                        }
                        relationshipModel2.setBuddyPersonaId(data.buddyPersonaId);
                        // The checks run in order and the first match wins: a teen user whose
                        // buddy is a teen driver, then a teen driver in SD mode linking to a US
                        // buddy with a parent persona, then any buddy with a known persona. Only
                        // if none matches does the persona still need to be asked for.
                        if (App.isTeenRole() && !data.buddyPersonaId.isEmpty() && data.buddyPersonaId.equals(String.valueOf(Constant.PersonaID.TEEN_DRIVER.id))) {
                            relationShipBottom.selectRelationship(relationshipModel2.getBuddyPersonaId(), relationshipModel2);
                        } else if (App.getPersonaId() == Constant.PersonaID.TEEN_DRIVER && Objects.equals(App.getDrivingMode(), Constant.DrivingModeType.SD.id) && RelationShipBottom.isParentPersona(relationshipModel2.getBuddyPersonaId()) && relationShipBottom.isUsBuddy()) {
                            // The teen sets SD mode toward the parent and SR mode for the parent
                            // toward the teen.
                            relationshipModel2.setUserToBuddyDrivingModeType(Constant.DrivingModeType.SD.id);
                            relationshipModel2.setBuddyToUserDrivingModeType(Constant.DrivingModeType.SR.id);
                            relationShipBottom.selectRelationship(relationshipModel2.getBuddyPersonaId(), relationshipModel2);
                        } else if (!data.buddyPersonaId.isEmpty() && !data.buddyPersonaId.equals(String.valueOf(Constant.PersonaID.UNKNOWN_NOT_DEFINED.id))) {
                            relationShipBottom.selectRelationship(relationshipModel2.getBuddyPersonaId(), relationshipModel2);
                        } else if (relationDataType2 == RelationShipBottom.RelationDataType.NO_NEED_TO_SHOW_PERSONA) {
                            // This sheet type skips the persona step, so the model goes straight
                            // to the listener without selectRelationship.
                            relationShipBottom.getSelectionListener().onRelationshipSelected(relationshipModel2);
                            relationShipBottom.dismissSheet();
                        } else {
                            // Persona is still unknown: open a second sheet to pick it
                            relationShipBottom.dismissSheet();
                            // A child relationship opens the son/daughter persona sheet and every
                            // other type opens the driver/non-driver sheet. The partly filled
                            // model and listener go along so the next step can reuse the relation
                            // directions.
                            new RelationShipBottom(relationshipModel2.getType() == Constant.RelationShipType.SON_DAUGHTER_CHILD.id ? RelationShipBottom.RelationDataType.SON_DAUGHTER_CHILD : RelationShipBottom.RelationDataType.DRIVER_NON_DRIVER, data, relationshipModel2, relationShipBottom.getSelectionListener()).show(relationShipBottom.getActivity().getSupportFragmentManager(), RelationShipBottom.class.getName());
                        }
                    }
                } else if (indexOf != -1) {
                    // The persona step: the row chosen here fixes the buddy's persona.
                    RelationshipModel relationshipModel3 = relationShipBottom.getRelationshipList().get(indexOf);
                    // Row position maps to a persona: first row adult driver, second teen driver (child) or non-driver
                    if (indexOf == 0) {
                        relationshipModel3.setBuddyPersonaId(String.valueOf(Constant.PersonaID.ADULT_DRIVER.id));
                    } else if (indexOf == 1) {
                        if (relationDataType2 == RelationShipBottom.RelationDataType.SON_DAUGHTER_CHILD) {
                            relationshipModel3.setBuddyPersonaId(String.valueOf(Constant.PersonaID.TEEN_DRIVER.id));
                        } else {
                            relationshipModel3.setBuddyPersonaId(String.valueOf(Constant.PersonaID.NON_DRIVER.id));
                        }
                    } else {
                        // Rows at index 2 and beyond are always treated as non-driver.
                        relationshipModel3.setBuddyPersonaId(String.valueOf(Constant.PersonaID.NON_DRIVER.id));
                    }
                    // The relation directions come from the model this sheet was opened with,
                    // which is the one filled in by the relation step.
                    RelationshipModel relationshipModel4 = relationShipBottom.getRelationshipModel();
                    relationshipModel3.setUserToBuddyRelation(relationshipModel4.getUserToBuddyRelation());
                    relationshipModel3.setBuddyToUserRelation(relationshipModel4.getBuddyToUserRelation());
                    if (App.isTeenRole()) {
                        // A teen user choosing teen driver for a US buddy must confirm first;
                        // selection then goes through RelationPersonaCallback, not through this
                        // method.
                        if (relationshipModel3.getBuddyPersonaId().equals("" + Constant.PersonaID.TEEN_DRIVER.id) && relationShipBottom.isUsBuddy()) {
                            String buddyName = "";
                            if (data != null && data.name != null) {
                                buddyName = AppUtils.formatName(data.name);
                            }
                            PersonaConfirmDialogFragment dialog = new PersonaConfirmDialogFragment(buddyName, new RelationPersonaCallback(relationShipBottom, relationshipModel3, 0));
                            // Showing only when state is not saved avoids a fragment transaction
                            // after onSaveInstanceState. The tag lookup prevents stacking a second
                            // copy of the dialog. The method returns either way.
                            if (!relationShipBottom.getChildFragmentManager().isStateSaved() && relationShipBottom.getChildFragmentManager().findFragmentByTag(PersonaConfirmDialogFragment.class.getName()) == null) {
                                dialog.show(relationShipBottom.getChildFragmentManager(), PersonaConfirmDialogFragment.class.getName());
                            }
                            return;
                        }
                    }
                    // Either the buddy's reported persona or the one chosen in this sheet being a
                    // parent persona is enough to switch the driving mode.
                    boolean switchDrivingMode = App.getPersonaId() == Constant.PersonaID.TEEN_DRIVER && Objects.equals(App.getDrivingMode(), Constant.DrivingModeType.SD.id) && (RelationShipBottom.isParentPersona(data.buddyPersonaId) || RelationShipBottom.isParentPersona(relationshipModel3.getBuddyPersonaId())) && relationShipBottom.isUsBuddy();
                    if (switchDrivingMode) {
                        Constant.DrivingModeType constant$DrivingModeType = Constant.DrivingModeType.SD;
                        Constant.DrivingModeType constant$DrivingModeType2 = Constant.DrivingModeType.SR;
                        relationshipModel3.setUserToBuddyDrivingModeType(constant$DrivingModeType.id);
                        relationshipModel3.setBuddyToUserDrivingModeType(constant$DrivingModeType2.id);
                        relationShipBottom.selectRelationship(relationshipModel3.getBuddyPersonaId(), relationshipModel3);
                        return;
                    }
                    // In all other cases the persona is selected with the driving modes left
                    // unchanged.
                    relationShipBottom.selectRelationship(relationshipModel3.getBuddyPersonaId(), relationshipModel3);
                }
                return;
        }
    }
}
