/*
 * Holds a result whose typed Model carries one ticket's state: an expiry string, gift, receive and
 * sign flags, a ticket string, a QR string, an int sign code and a URL string. Model also holds a
 * nested ActivityDetailBean with an event's title, id, counts, enrollment and event time strings,
 * poster and address parts, and user flags. Reading event data takes
 * getModel().getActivityDetail(), and both steps return null until set. Accessors store or return
 * values unchanged.
 */
package com.dratevik.qianjiazhike.bean;

public class TicketMessage {

    private int ErrCode;
    private String ErrMsg;
    /**
     * Typed as ModelBean rather than Object, so no cast is needed, but it starts null and must be
     * checked before chaining.
     */
    private ModelBean Model;
    private int Count;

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

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public static class ModelBean {

        private ActivityDetailBean ActivityDetail;
        /**
         * Expire is a raw string. Nothing here parses it or compares it with the current time, so
         * any expiry decision belongs to the code that reads it.
         */
        private String Expire;
        /**
         * HasGift, IsReceive and IsSign default to false, so an object whose setters were never
         * called reads as no gift, not received and not signed.
         */
        private boolean HasGift;
        private boolean IsReceive;
        private boolean IsSign;
        /**
         * This Ticket is distinct from LoginData.Ticket and from the enclosing class. It holds
         * only what setTicket last stored.
         */
        private String Ticket;
        private String SignQrCode;
        /**
         * SignCode is an int while SignQrCode is a String. A fresh object reports 0 here, the same
         * as a stored 0.
         */
        private int SignCode;
        /**
         * This field starts with a lowercase letter, unlike its neighbors. Callers reach it only
         * through getSmqSignCodeUrl and setSmqSignCodeUrl, so renaming the field alone does not
         * affect them.
         */
        private String smqSignCodeUrl;

        public ActivityDetailBean getActivityDetail() {
            return ActivityDetail;
        }

        public void setActivityDetail(ActivityDetailBean ActivityDetail) {
            this.ActivityDetail = ActivityDetail;
        }

        public String getExpire() {
            return Expire;
        }

        public void setExpire(String Expire) {
            this.Expire = Expire;
        }

        public boolean isHasGift() {
            return HasGift;
        }

        public void setHasGift(boolean HasGift) {
            this.HasGift = HasGift;
        }

        public boolean isIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(boolean IsReceive) {
            this.IsReceive = IsReceive;
        }

        public boolean isIsSign() {
            return IsSign;
        }

        public void setIsSign(boolean IsSign) {
            this.IsSign = IsSign;
        }

        public String getTicket() {
            return Ticket;
        }

        public void setTicket(String Ticket) {
            this.Ticket = Ticket;
        }

        public String getSignQrCode() {
            return SignQrCode;
        }

        public void setSignQrCode(String SignQrCode) {
            this.SignQrCode = SignQrCode;
        }

        public int getSignCode() {
            return SignCode;
        }

        /**
         * The parameter is lowercase signCode, so the bare assignment writes the field. Naming the
         * parameter SignCode would turn this into a self-assignment and leave the field at 0.
         */
        public void setSignCode(int signCode) {
            SignCode = signCode;
        }

        public String getSmqSignCodeUrl() {
            return smqSignCodeUrl;
        }

        public void setSmqSignCodeUrl(String smqSignCodeUrl) {
            this.smqSignCodeUrl = smqSignCodeUrl;
        }

        /**
         * UserIsSign here and IsSign on ModelBean are separate booleans, and setting one does not
         * update the other. The same holds for IsSignGift here and HasGift on ModelBean.
         */
        public static class ActivityDetailBean {

            private String Title;
            private int Id;
            private int ActivitySponsType;
            /**
             * ApplyCount, HeadCount and LikeCount are separate ints. Nothing keeps ApplyCount
             * within HeadCount, so 12 applications against a HeadCount of 10 is stored as given.
             */
            private int ApplyCount;
            /**
             * All enrollment, event and approach times are strings. Nothing here checks that
             * EnrollEndTime comes before StartTime or that StartTime comes before EndTime.
             */
            private String EnrollStartTime;
            private String EnrollEndTime;
            private int HeadCount;
            private int LikeCount;
            private String StartTime;
            private String EndTime;
            private String PosterUrl;
            /**
             * Address is held beside Province, City and Street with no joining or splitting done
             * here. A caller that needs one line must build it from the parts or use Address as
             * stored.
             */
            private String Address;
            private String Province;
            private String City;
            private String Street;
            private String Code;
            private boolean IsSignGift;
            private String Remark;
            /**
             * UserIsCollect and UserIsSign default to false until their setters run.
             */
            private boolean UserIsCollect;
            private boolean UserIsSign;
            private String ApproachTime;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getActivitySponsType() {
                return ActivitySponsType;
            }

            public void setActivitySponsType(int ActivitySponsType) {
                this.ActivitySponsType = ActivitySponsType;
            }

            public int getApplyCount() {
                return ApplyCount;
            }

            public void setApplyCount(int ApplyCount) {
                this.ApplyCount = ApplyCount;
            }

            public String getEnrollStartTime() {
                return EnrollStartTime;
            }

            public void setEnrollStartTime(String EnrollStartTime) {
                this.EnrollStartTime = EnrollStartTime;
            }

            public String getEnrollEndTime() {
                return EnrollEndTime;
            }

            public void setEnrollEndTime(String EnrollEndTime) {
                this.EnrollEndTime = EnrollEndTime;
            }

            public int getHeadCount() {
                return HeadCount;
            }

            public void setHeadCount(int HeadCount) {
                this.HeadCount = HeadCount;
            }

            public int getLikeCount() {
                return LikeCount;
            }

            public void setLikeCount(int LikeCount) {
                this.LikeCount = LikeCount;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getPosterUrl() {
                return PosterUrl;
            }

            public void setPosterUrl(String PosterUrl) {
                this.PosterUrl = PosterUrl;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getStreet() {
                return Street;
            }

            public void setStreet(String Street) {
                this.Street = Street;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public boolean isIsSignGift() {
                return IsSignGift;
            }

            public void setIsSignGift(boolean IsSignGift) {
                this.IsSignGift = IsSignGift;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public boolean isUserIsCollect() {
                return UserIsCollect;
            }

            public void setUserIsCollect(boolean UserIsCollect) {
                this.UserIsCollect = UserIsCollect;
            }

            public boolean isUserIsSign() {
                return UserIsSign;
            }

            public void setUserIsSign(boolean UserIsSign) {
                this.UserIsSign = UserIsSign;
            }

            public String getApproachTime() {
                return ApproachTime;
            }

            public void setApproachTime(String ApproachTime) {
                this.ApproachTime = ApproachTime;
            }
        }
    }
}
