/*
 * Holds a ranking result with the same envelope as GetSystemMsg: an int code, a message, an
 * untyped Model, a Count and a list. Each entry has a full name, a count, a rank and an int id.
 * Accessors only read or replace fields.
 */
package com.dratevik.qianjiazhike.bean;

import java.util.List;

public class Ranking {

    private int ErrCode;
    private String ErrMsg;
    private Object Model;
    private int Count;
    private List<DataSetBean> DataSet;

    public int getErrCode() {
        return ErrCode;
    }

    public void setErrCode(int ErrCode) {
        this.ErrCode = ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public Object getModel() {
        return Model;
    }

    public void setModel(Object Model) {
        this.Model = Model;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<DataSetBean> getDataSet() {
        return DataSet;
    }

    public void setDataSet(List<DataSetBean> DataSet) {
        this.DataSet = DataSet;
    }

    public static class DataSetBean {

        private String FullName;
        /**
         * This entry-level Count is separate from Ranking.Count. The two share a name but live in
         * different classes.
         */
        private int Count;
        /**
         * Rank is stored as given. Nothing here sorts DataSet by it or checks that entries run 1,
         * 2, 3, so list order and Rank values can disagree.
         */
        private int Rank;
        private int MID;

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public int getMID() {
            return MID;
        }

        public void setMID(int MID) {
            this.MID = MID;
        }
    }
}
