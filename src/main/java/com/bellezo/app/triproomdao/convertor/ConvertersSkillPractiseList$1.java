package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.framework.SkillPracticeModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * List type used by ConvertersSkillPractiseList.fromJson for non-empty text.
 */
class ConvertersSkillPractiseList$1 extends TypeToken2<ArrayList<SkillPracticeModel>> {
    public ConvertersSkillPractiseList$1() {
    }
}
