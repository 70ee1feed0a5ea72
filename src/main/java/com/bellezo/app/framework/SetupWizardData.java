/*
 * Describes one setup wizard step: its type, title, description, loader flag and done flag. equals
 * and hashCode change meaning with the transient flags on the receiver: they use type equality by
 * default, or match against the done state when isCheckAllSetupDone or isCheckAnyOneSetupDone is
 * set.
 */
package com.bellezo.app.framework;

import com.bellezo.app.helper.Constant.SetupWizardType;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AlternateNames;

public class SetupWizardData implements Serializable {

    public SetupWizardType setupWizardType;

    @AlternateNames("title")
    public String title = "";

    @AlternateNames("description")
    public String description = "";

    @AlternateNames("is_show_loader")
    public boolean isShowLoader = false;

    @AlternateNames("is_setup_done")
    public boolean isSetupDone = false;

    public boolean isFromMainScreen = false;

    /**
     * Transient fields are skipped by Java serialization; these three steer equals and report its
     * result.
     */
    public transient boolean isCheckAllSetupDone = false;

    public transient boolean isCheckAnyOneSetupDone = false;

    public transient boolean isAnyOneIsSetupResult = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetupWizardData that = (SetupWizardData) o;
        // With isCheckAllSetupDone, this object equals any step that is not done: a step with
        // isSetupDone false matches, and one with true does not.
        if (isCheckAllSetupDone) {
            return !that.isSetupDone;
        } else if (isCheckAnyOneSetupDone) {
            if (that.isSetupDone) {
                // Records on the receiver that a done step was found; equals sets this flag and
                // never clears it.
                isAnyOneIsSetupResult = true;
                return true;
            }
            return false;
        } else {
            return setupWizardType == that.setupWizardType;
        }
    }

    @Override
    public int hashCode() {
        // Follows the same mode as equals; in both done-state modes the hash uses this object's
        // done flag.
        if (isCheckAllSetupDone) {
            return Objects.hash(isSetupDone);
        } else if(isCheckAnyOneSetupDone) {
            return Objects.hash(isSetupDone);
        } else {
            return Objects.hash(setupWizardType);
        }
    }

    @Override
    public String toString() {
        return "SetupWizardData{" + "title='" + title + '\'' + '}';
    }

    public void setSetupWizardType(SetupWizardType setupWizardType) {
        this.setupWizardType = setupWizardType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShowLoader(boolean showLoader) {
        this.isShowLoader = showLoader;
    }

    public void setSetupDone(boolean setupDone) {
        this.isSetupDone = setupDone;
    }
}
