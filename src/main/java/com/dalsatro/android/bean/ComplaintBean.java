/*
 * Wraps complaint subjects for a picker: each subject shows its content text as the row and keeps
 * its int id for the choice made.
 */
package com.dalsatro.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ComplaintBean {

    public List<SubjectListBean> subject_list;

    public List<SubjectListBean> getSubject_list() {
        return subject_list;
    }

    public static class SubjectListBean implements IPickerViewData {

        public int complainsubject_id;
        public String complainsubject_content;

        public int getComplainsubject_id() {
            return complainsubject_id;
        }

        public String getComplainsubject_content() {
            return complainsubject_content;
        }

        /**
         * Only the content reaches the picker; complainsubject_id is what tells equal texts apart.
         */
        @Override
        public String getPickerViewText() {
            return complainsubject_content;
        }
    }
}
