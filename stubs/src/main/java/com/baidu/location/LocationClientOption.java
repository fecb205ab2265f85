// Plain stand-in for the Baidu location service (com.baidu.location): the client's options. Only scanSpan changes what
// the stand-in client does (>= 1000 ms: report again every scanSpan ms while started).
package com.baidu.location;

public class LocationClientOption {
    public static final int NetWorkFirst = 2;

    private int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setPriority(int priority) {
    }

    public void setProdName(String prodName) {
    }

    public void setAddrType(String addrType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }
}
