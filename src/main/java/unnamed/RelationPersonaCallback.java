package unnamed;

import com.bellezo.app.fragments.onboarding.RelationShipBottom;
import com.bellezo.app.framework.RelationshipModel;

/**
 * The teen driver confirmation's answer (kind 0): the chosen course state goes on the picked
 * relation, which is then applied as the relation sheet's persona choice.
 */
public final class RelationPersonaCallback implements PersonaConfirmCallback {
    public final RelationShipBottom sheet;
    public final RelationshipModel model;
    public final int kind;

    public RelationPersonaCallback(RelationShipBottom sheet, RelationshipModel model, int kind) {
        this.sheet = sheet;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onIntResult(int result) {
        model.setCourseId(result);
        sheet.selectRelationship(model.getBuddyPersonaId(), model);
    }
}
