package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.framework.SkillPracticeModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * List type used by ConvertersSkillPractiseList.toJson when writing JSON.
 */
class ConvertersSkillPractiseList$2 extends TypeToken2<ArrayList<SkillPracticeModel>> {
    public ConvertersSkillPractiseList$2() {
    }
}
