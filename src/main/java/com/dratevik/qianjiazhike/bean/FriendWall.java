/*
 * Wraps a page of friend-wall posts: a Count, an error code and message, and a DataSet list of
 * DataSetBean posts. Each post carries its own author, content, time and flags. It can also carry
 * two optional embedded shares, a first share and a last forward, each marked by a Has… boolean
 * beside its id, nick and content fields. Images arrive both as a single ImgPathstr string and as
 * an ImgPaths list. A Comment list rounds out each post. The class only stores values, so nothing
 * keeps the flags, lists or strings consistent with each other.
 */
package com.dratevik.qianjiazhike.bean;

import java.util.List;

public class FriendWall {

    private int Count;
    private int ErrCode;
    private String ErrMsg;
    /**
     * Null until set; Count is a separate int, and nothing here ties it to the list size.
     */
    private List<DataSetBean> DataSet;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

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

    public List<DataSetBean> getDataSet() {
        return DataSet;
    }

    public void setDataSet(List<DataSetBean> DataSet) {
        this.DataSet = DataSet;
    }

    /**
     * A static nested class for one wall post. Its field groups are independent: setting
     * HasFirstShare to false does not clear the FirstShared… fields, and the reverse is not
     * checked either.
     */
    public static class DataSetBean {

        /**
         * FirstSharedMid, FirstSharedMemberNick and FirstSharedContent hold the first share and
         * are meaningful only when HasFirstShare is true.
         */
        private int FirstSharedMid;
        private String FirstSharedMemberNick;
        private String FirstSharedContent;
        private boolean HasFirstShare;
        /**
         * IsForward is stored on its own, with no link to HasFirstShare or HasLastForward.
         */
        private boolean IsForward;
        /**
         * TimeStr and TimeStr2 are two separate display strings; neither is parsed or derived from
         * AddTime here.
         */
        private String TimeStr;
        private boolean HasLastForward;
        /**
         * LastForwardMid, LastForwardMemberNick and LastForwardContent are read together with
         * HasLastForward, in the same way as the first-share group.
         */
        private int LastForwardMid;
        private String LastForwardMemberNick;
        private String LastForwardContent;
        private String TimeStr2;
        private int MID;
        private String MemberNick;
        private String MemberAvatar;
        private String Content;
        private String AddTime;
        private boolean IsFriend;
        /**
         * A per-post boolean; no count of likes is kept alongside it.
         */
        private boolean IsZan;
        /**
         * A single string kept next to ImgPaths; this class does not split it into the list or
         * join the list into it, so the two can disagree.
         */
        private String ImgPathstr;
        private int SharedID;
        /**
         * Declared as List<?>, so elements can only be read as Object, and the setter accepts a
         * list of any element type.
         */
        private List<?> Comment;
        private List<String> ImgPaths;

        public int getFirstSharedMid() {
            return FirstSharedMid;
        }

        public void setFirstSharedMid(int FirstSharedMid) {
            this.FirstSharedMid = FirstSharedMid;
        }

        public String getFirstSharedMemberNick() {
            return FirstSharedMemberNick;
        }

        public void setFirstSharedMemberNick(String FirstSharedMemberNick) {
            this.FirstSharedMemberNick = FirstSharedMemberNick;
        }

        public String getFirstSharedContent() {
            return FirstSharedContent;
        }

        public void setFirstSharedContent(String FirstSharedContent) {
            this.FirstSharedContent = FirstSharedContent;
        }

        public boolean isHasFirstShare() {
            return HasFirstShare;
        }

        public void setHasFirstShare(boolean HasFirstShare) {
            this.HasFirstShare = HasFirstShare;
        }

        public boolean isIsForward() {
            return IsForward;
        }

        public void setIsForward(boolean IsForward) {
            this.IsForward = IsForward;
        }

        public String getTimeStr() {
            return TimeStr;
        }

        public void setTimeStr(String TimeStr) {
            this.TimeStr = TimeStr;
        }

        public boolean isHasLastForward() {
            return HasLastForward;
        }

        public void setHasLastForward(boolean HasLastForward) {
            this.HasLastForward = HasLastForward;
        }

        public int getLastForwardMid() {
            return LastForwardMid;
        }

        public void setLastForwardMid(int LastForwardMid) {
            this.LastForwardMid = LastForwardMid;
        }

        public String getLastForwardMemberNick() {
            return LastForwardMemberNick;
        }

        public void setLastForwardMemberNick(String LastForwardMemberNick) {
            this.LastForwardMemberNick = LastForwardMemberNick;
        }

        public String getLastForwardContent() {
            return LastForwardContent;
        }

        public void setLastForwardContent(String LastForwardContent) {
            this.LastForwardContent = LastForwardContent;
        }

        public String getTimeStr2() {
            return TimeStr2;
        }

        public void setTimeStr2(String TimeStr2) {
            this.TimeStr2 = TimeStr2;
        }

        public int getMID() {
            return MID;
        }

        public void setMID(int MID) {
            this.MID = MID;
        }

        public String getMemberNick() {
            return MemberNick;
        }

        public void setMemberNick(String MemberNick) {
            this.MemberNick = MemberNick;
        }

        public String getMemberAvatar() {
            return MemberAvatar;
        }

        public void setMemberAvatar(String MemberAvatar) {
            this.MemberAvatar = MemberAvatar;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public boolean isIsFriend() {
            return IsFriend;
        }

        /**
         * The accessor names isIsFriend and isIsZan follow the field names.
         */
        public void setIsFriend(boolean IsFriend) {
            this.IsFriend = IsFriend;
        }

        public boolean isIsZan() {
            return IsZan;
        }

        public void setIsZan(boolean IsZan) {
            this.IsZan = IsZan;
        }

        public String getImgPathstr() {
            return ImgPathstr;
        }

        public void setImgPathstr(String ImgPathstr) {
            this.ImgPathstr = ImgPathstr;
        }

        public int getSharedID() {
            return SharedID;
        }

        public void setSharedID(int SharedID) {
            this.SharedID = SharedID;
        }

        public List<?> getComment() {
            return Comment;
        }

        /**
         * Stores the given list reference directly, so later changes to that list show through
         * getComment.
         */
        public void setComment(List<?> Comment) {
            this.Comment = Comment;
        }

        public List<String> getImgPaths() {
            return ImgPaths;
        }

        /**
         * Stores the given list reference directly; null stays null, and an empty list stays empty
         * rather than falling back to ImgPathstr.
         */
        public void setImgPaths(List<String> ImgPaths) {
            this.ImgPaths = ImgPaths;
        }
    }
}
