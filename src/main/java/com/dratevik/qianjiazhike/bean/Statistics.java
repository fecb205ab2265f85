/*
 * Holds a result with a code, a message and a typed ModelBean that nests two small beans. One
 * holds a join count and a rank, the other a total and an under-way count. Reaching a number takes
 * three hops, e.g. getModel().getDratevikRank().getRank(). Each hop returns null if its setter was
 * never called, while the int leaves default to 0.
 */
package com.dratevik.qianjiazhike.bean;

public class Statistics {

    private int ErrCode;
    private String ErrMsg;
    /**
     * Unlike GetSystemMsg and Ranking, Model here is typed, so no cast is needed, but it still
     * starts null.
     */
    private ModelBean Model;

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

    public ModelBean getModel() {
        return Model;
    }

    public void setModel(ModelBean Model) {
        this.Model = Model;
    }

    /**
     * Both sub-beans start null; check DratevikRank and DratevikTotal separately before reading into
     * either.
     */
    public static class ModelBean {

        private DratevikRankBean DratevikRank;
        private DratevikTotalBean DratevikTotal;

        public DratevikRankBean getDratevikRank() {
            return DratevikRank;
        }

        public void setDratevikRank(DratevikRankBean DratevikRank) {
            this.DratevikRank = DratevikRank;
        }

        public DratevikTotalBean getDratevikTotal() {
            return DratevikTotal;
        }

        public void setDratevikTotal(DratevikTotalBean DratevikTotal) {
            this.DratevikTotal = DratevikTotal;
        }

        public static class DratevikRankBean {

            /**
             * JoinCount and Rank are plain ints with no relation enforced. A Rank of 0 can be a
             * stored 0 or an unset field, and this class cannot tell the two apart.
             */
            private int JoinCount;
            private int Rank;

            public int getJoinCount() {
                return JoinCount;
            }

            public void setJoinCount(int JoinCount) {
                this.JoinCount = JoinCount;
            }

            public int getRank() {
                return Rank;
            }

            public void setRank(int Rank) {
                this.Rank = Rank;
            }
        }

        public static class DratevikTotalBean {

            /**
             * Total and UnderWay are set independently and nothing checks that UnderWay stays at
             * or below Total. For example, Total 3 with UnderWay 5 is stored as given.
             */
            private int Total;
            private int UnderWay;

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            public int getUnderWay() {
                return UnderWay;
            }

            public void setUnderWay(int UnderWay) {
                this.UnderWay = UnderWay;
            }
        }
    }
}
