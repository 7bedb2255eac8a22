/*
 * Holds a list of report subjects for a picker. Each InformSubjectListBean carries an id and a
 * content text, and implements the picker library's IPickerViewData, so a picker given these items
 * labels each row with its content.
 */
package com.dalsatro.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ReportSubject {

    /**
     * Null until set. The order of this list is the order the items keep when handed to a picker
     * as they are.
     */
    public List<InformSubjectListBean> inform_subject_list;

    public List<InformSubjectListBean> getInform_subject_list() {
        return inform_subject_list;
    }

    public void setInform_subject_list(List<InformSubjectListBean> inform_subject_list) {
        this.inform_subject_list = inform_subject_list;
    }

    public static class InformSubjectListBean implements IPickerViewData {

        public int informsubject_id;
        public String informsubject_content;

        public int getInformsubject_id() {
            return informsubject_id;
        }

        public void setInformsubject_id(int informsubject_id) {
            this.informsubject_id = informsubject_id;
        }

        public String getInformsubject_content() {
            return informsubject_content;
        }

        public void setInformsubject_content(String informsubject_content) {
            this.informsubject_content = informsubject_content;
        }

        /**
         * The picker reads the row label through this method, so the label is
         * informsubject_content itself, with no separate copy to keep in sync. If that field is
         * null the label is null, and the id plays no part in what is shown.
         */
        @Override
        public String getPickerViewText() {
            return informsubject_content;
        }
    }
}
