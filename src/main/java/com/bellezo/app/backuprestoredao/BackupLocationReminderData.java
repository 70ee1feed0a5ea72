/*
 * Serializable record for a backup location reminder: a numeric primaryID plus type and data
 * strings, where data defaults to empty and each field carries an AlternateNames key equal to its
 * name.
 */
package com.bellezo.app.backuprestoredao;

import java.io.Serializable;

import unnamed.AlternateNames;

public class BackupLocationReminderData implements Serializable {
    @AlternateNames("primaryID")
    public long primaryID;

    @AlternateNames("type")
    public String type;

    @AlternateNames("data")
    public String data = "";
}
