/*
 * Serializable value holder for a start and an end Date; the sDate and eDate accessors read and
 * write those two fields, which stay null until set.
 */
package com.galtetec.jdc.fragment.enity;

import java.io.Serializable;
import java.util.Date;

public class TimerEnity implements Serializable {

    // 启动时间
    Date startDate;
    // 结束时间
    Date endDate;

    public Date getsDate() {
        return startDate;
    }

    public void setsDate(Date sDate) {
        this.startDate = sDate;
    }

    public Date geteDate() {
        return endDate;
    }

    public void seteDate(Date eDate) {
        this.endDate = eDate;
    }


}
