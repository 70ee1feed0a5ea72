/*
 * Holds the selected contacts, annotated as selectContact, in a list that starts empty.
 */
package com.bellezo.app.framework.sosresponse;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class SOSResponse implements Serializable {

    @AlternateNames("selectContact")
    public ArrayList<SosContactClass> selectContact = new ArrayList<>();
}
