package com.garmerio.mnwz.models;

//签到奖励：与看视频奖励同样的字段
public class DaySignBean extends WZBBean {
}
