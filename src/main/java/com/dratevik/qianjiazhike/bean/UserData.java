/*
 * Holds one user's profile as a plain mutable bean: each private field has a getter and setter
 * that read or overwrite it directly, with no validation, conversion or derived values. No field
 * depends on another, so setters may be called in any order. An object on which no setter has been
 * called holds null for every String, 0 for every int and false for every boolean.
 */
package com.dratevik.qianjiazhike.bean;

public class UserData {
    /**
     * Field names keep their leading capital. A reflection-based JSON mapper such as Gson with
     * default settings matches keys to field names exactly, so renaming a field would stop that
     * key from filling it.
     */
    private String Account;
    private String Address;
    private String Avatar;
    private String Company;
    private String Depart;
    private String Email;
    private String FullName;
    /**
     * ID and the other int fields read 0 until set, so a stored 0 cannot be told apart from a
     * value that was never supplied.
     */
    private int ID;
    private String Industry;
    private int Integration;//总积分
    private boolean IsActivation;
    private boolean IsCorpAdmin;
    private boolean IsSuspended;
    /**
     * IsVerCorp is an int, not a boolean like the Is flags around it, so callers compare it
     * against numbers rather than testing it as true or false.
     */
    private int IsVerCorp;
    /**
     * LastCommentTime, LoginDate and SetTime are plain strings stored exactly as given; any
     * parsing or comparison as dates is left to the caller.
     */
    private String LastCommentTime;
    private String LoginDate;
    private String LoginIp;
    private int LoginTimes;
    private String MemberCode;
    private String Nick;
    private String Password;
    private String PhoneNo;
    private String Position;
    private String SetTime;
    private int Sex;
    private int State;
    private int UserType;
    private int WebSys;

    public String getCompany() {
        return Company;
    }

    /**
     * Assigns without this. because the lower-case parameter name does not shadow Company; the
     * other setters need this. since their parameters share the field names.
     */
    public void setCompany(String company) {
        Company = company;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getDepart() {
        return Depart;
    }

    public void setDepart(String Depart) {
        this.Depart = Depart;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String Industry) {
        this.Industry = Industry;
    }

    public int getIntegration() {
        return Integration;
    }

    public void setIntegration(int Integration) {
        this.Integration = Integration;
    }

    /**
     * The boolean getters put the is prefix in front of names that already begin with Is, giving
     * isIsActivation, isIsCorpAdmin and isIsSuspended.
     */
    public boolean isIsActivation() {
        return IsActivation;
    }

    public void setIsActivation(boolean IsActivation) {
        this.IsActivation = IsActivation;
    }

    public boolean isIsCorpAdmin() {
        return IsCorpAdmin;
    }

    public void setIsCorpAdmin(boolean IsCorpAdmin) {
        this.IsCorpAdmin = IsCorpAdmin;
    }

    public boolean isIsSuspended() {
        return IsSuspended;
    }

    public void setIsSuspended(boolean IsSuspended) {
        this.IsSuspended = IsSuspended;
    }

    public int getIsVerCorp() {
        return IsVerCorp;
    }

    public void setIsVerCorp(int IsVerCorp) {
        this.IsVerCorp = IsVerCorp;
    }

    public String getLastCommentTime() {
        return LastCommentTime;
    }

    public void setLastCommentTime(String LastCommentTime) {
        this.LastCommentTime = LastCommentTime;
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

    public int getLoginTimes() {
        return LoginTimes;
    }

    public void setLoginTimes(int LoginTimes) {
        this.LoginTimes = LoginTimes;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String Nick) {
        this.Nick = Nick;
    }

    /**
     * Returns whatever string was last set, with no transformation applied.
     */
    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String PhoneNo) {
        this.PhoneNo = PhoneNo;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getSetTime() {
        return SetTime;
    }

    public void setSetTime(String SetTime) {
        this.SetTime = SetTime;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getWebSys() {
        return WebSys;
    }

    public void setWebSys(int WebSys) {
        this.WebSys = WebSys;
    }
}
