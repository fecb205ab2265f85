/*
 * Holds a login result: a success flag, a state number, a message, a ticket string, six counters,
 * a brand-member flag, and two nested objects. MemberBean carries the member's profile, contact,
 * login and company fields. BrandInfoBean carries a single company string. Reading profile data
 * takes getMember() first, and that returns null until setMember runs. All accessors store or
 * return values unchanged.
 */
package com.dratevik.qianjiazhike.bean;

public class LoginData {

    /**
     * IsSucceed and State are separate fields and no code here keeps them in step. A fresh object
     * reports false and 0.
     */
    private boolean IsSucceed;
    private int State;
    private String Message;
    /**
     * Ticket is held as a plain String and returned as stored, or null if never set.
     */
    private String Ticket;
    /**
     * Member and BrandInfo both start null. A chain such as getMember().getID() throws
     * NullPointerException unless setMember was called first.
     */
    private MemberBean Member;
    private BrandInfoBean BrandInfo;
    /**
     * The six counters are independent ints that default to 0. Nothing ties IntegrationCount to
     * Member.Integration, so the two can hold different numbers.
     */
    private int CommentCount;
    private int FavorCount;
    private int MessagesCount;
    private int IntegrationCount;
    private int CommunityCount;
    private int OrdersCount;
    private boolean IsBrandMember;


    /**
     * The accessor name is the "is" prefix joined to the field name IsSucceed, giving isIsSucceed.
     * Renaming the field without renaming this method leaves callers on the old name.
     */
    public boolean isIsSucceed() {
        return IsSucceed;
    }

    public void setIsSucceed(boolean IsSucceed) {
        this.IsSucceed = IsSucceed;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getTicket() {
        return Ticket;
    }

    public void setTicket(String Ticket) {
        this.Ticket = Ticket;
    }

    public MemberBean getMember() {
        return Member;
    }

    public void setMember(MemberBean Member) {
        this.Member = Member;
    }

    public BrandInfoBean getBrandInfo() {
        return BrandInfo;
    }

    public void setBrandInfo(BrandInfoBean BrandInfo) {
        this.BrandInfo = BrandInfo;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getFavorCount() {
        return FavorCount;
    }

    public void setFavorCount(int FavorCount) {
        this.FavorCount = FavorCount;
    }

    public int getMessagesCount() {
        return MessagesCount;
    }

    public void setMessagesCount(int MessagesCount) {
        this.MessagesCount = MessagesCount;
    }

    public int getIntegrationCount() {
        return IntegrationCount;
    }

    public void setIntegrationCount(int IntegrationCount) {
        this.IntegrationCount = IntegrationCount;
    }

    public int getCommunityCount() {
        return CommunityCount;
    }

    public void setCommunityCount(int CommunityCount) {
        this.CommunityCount = CommunityCount;
    }

    public int getOrdersCount() {
        return OrdersCount;
    }

    public void setOrdersCount(int OrdersCount) {
        this.OrdersCount = OrdersCount;
    }

    public boolean isIsBrandMember() {
        return IsBrandMember;
    }

    public void setIsBrandMember(boolean IsBrandMember) {
        this.IsBrandMember = IsBrandMember;
    }

    /**
     * Member profile with string, int, boolean and Object fields. Strings start null, ints 0 and
     * booleans false, so an unset IsSuspended reads as not suspended.
     */
    public static class MemberBean {

        private int ID;
        private String MemberCode;
        private String Avatar;
        private String Nick;
        private String Sex;
        private String Account;
        private String Password;
        private String Email;
        private String PhoneNo;
        /**
         * LoginTimes is only stored here and never incremented. LoginDate, LoginIp and
         * LastCommentTime are plain strings with no parsing.
         */
        private int LoginTimes;
        private String LoginDate;
        private String LoginIp;
        private String LastCommentTime;
        private boolean IsSuspended;
        private String SetTime;
        private String Address;
        /**
         * BodyIds, IsCredibility, Checks, LastCheckDate, QQ and WeiXin are typed Object. Their
         * runtime type depends on whatever value was set, so check with instanceof before casting.
         */
        private Object BodyIds;
        private Object IsCredibility;
        private int Integration;
        private Object Checks;
        private Object LastCheckDate;
        /**
         * UserType, State, WebSys and IsVerCorp are plain ints with no allowed values defined
         * here. Any meaning given to a number such as 1 comes from the code that reads it.
         */
        private int UserType;
        private String FullName;
        private Object QQ;
        private Object WeiXin;
        private boolean IsActivation;
        private String Company;
        private String Depart;
        private String Position;
        private String Industry;
        /**
         * This State belongs to MemberBean and is distinct from LoginData.State. Setting one never
         * changes the other.
         */
        private int State;
        private int WebSys;
        /**
         * IsVerCorp is an int while IsCorpAdmin is a boolean, so the first needs a numeric
         * comparison and the second does not.
         */
        private int IsVerCorp;
        private boolean IsCorpAdmin;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getMemberCode() {
            return MemberCode;
        }

        public void setMemberCode(String MemberCode) {
            this.MemberCode = MemberCode;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getNick() {
            return Nick;
        }

        public void setNick(String Nick) {
            this.Nick = Nick;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public void setPhoneNo(String PhoneNo) {
            this.PhoneNo = PhoneNo;
        }

        public int getLoginTimes() {
            return LoginTimes;
        }

        public void setLoginTimes(int LoginTimes) {
            this.LoginTimes = LoginTimes;
        }

        public String getLoginDate() {
            return LoginDate;
        }

        public void setLoginDate(String LoginDate) {
            this.LoginDate = LoginDate;
        }

        public String getLoginIp() {
            return LoginIp;
        }

        public void setLoginIp(String LoginIp) {
            this.LoginIp = LoginIp;
        }

        public String getLastCommentTime() {
            return LastCommentTime;
        }

        public void setLastCommentTime(String LastCommentTime) {
            this.LastCommentTime = LastCommentTime;
        }

        public boolean isIsSuspended() {
            return IsSuspended;
        }

        public void setIsSuspended(boolean IsSuspended) {
            this.IsSuspended = IsSuspended;
        }

        public String getSetTime() {
            return SetTime;
        }

        public void setSetTime(String SetTime) {
            this.SetTime = SetTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public Object getBodyIds() {
            return BodyIds;
        }

        public void setBodyIds(Object BodyIds) {
            this.BodyIds = BodyIds;
        }

        public Object getIsCredibility() {
            return IsCredibility;
        }

        public void setIsCredibility(Object IsCredibility) {
            this.IsCredibility = IsCredibility;
        }

        public int getIntegration() {
            return Integration;
        }

        public void setIntegration(int Integration) {
            this.Integration = Integration;
        }

        public Object getChecks() {
            return Checks;
        }

        public void setChecks(Object Checks) {
            this.Checks = Checks;
        }

        public Object getLastCheckDate() {
            return LastCheckDate;
        }

        public void setLastCheckDate(Object LastCheckDate) {
            this.LastCheckDate = LastCheckDate;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public Object getQQ() {
            return QQ;
        }

        public void setQQ(Object QQ) {
            this.QQ = QQ;
        }

        public Object getWeiXin() {
            return WeiXin;
        }

        public void setWeiXin(Object WeiXin) {
            this.WeiXin = WeiXin;
        }

        public boolean isIsActivation() {
            return IsActivation;
        }

        public void setIsActivation(boolean IsActivation) {
            this.IsActivation = IsActivation;
        }

        public String getCompany() {
            return Company;
        }

        public void setCompany(String Company) {
            this.Company = Company;
        }

        public String getDepart() {
            return Depart;
        }

        public void setDepart(String Depart) {
            this.Depart = Depart;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getIndustry() {
            return Industry;
        }

        public void setIndustry(String Industry) {
            this.Industry = Industry;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getWebSys() {
            return WebSys;
        }

        public void setWebSys(int WebSys) {
            this.WebSys = WebSys;
        }

        public int getIsVerCorp() {
            return IsVerCorp;
        }

        public void setIsVerCorp(int IsVerCorp) {
            this.IsVerCorp = IsVerCorp;
        }

        public boolean isIsCorpAdmin() {
            return IsCorpAdmin;
        }

        public void setIsCorpAdmin(boolean IsCorpAdmin) {
            this.IsCorpAdmin = IsCorpAdmin;
        }
    }

    /**
     * Holds a single company string that is distinct from MemberBean.Company. Both can be set to
     * different values.
     */
    public static class BrandInfoBean {

        private String Company;

        public String getCompany() {
            return Company;
        }

        /**
         * The parameter is named company in lowercase, so the bare assignment writes the field
         * Company. If the parameter were named Company, this line would assign the parameter to
         * itself and the field would stay null.
         */
        public void setCompany(String company) {
            Company = company;
        }
    }
}
