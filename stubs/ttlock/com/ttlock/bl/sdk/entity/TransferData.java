// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

import java.util.List;

/** One lock operation: what it sends and the values its command is built from. */
public class TransferData {
    public int APICommand;
    public byte command;
    public byte[] transferData;
    public int op;
    public int opValue;
    public int mUid;
    public String lockVersion;
    public String adminPs;
    public String unlockKey;
    public int lockFlagPos;
    public byte[] aesKeyArray;
    public long timezoneOffSet;
    public long startDate;
    public long endDate;
    public HotelData hotelData;
    public AccessoryInfo accessoryInfo;
    public String json;
    public ValidityInfo validityInfo;
    public long no;
    public String originalPwd;
    public List<Integer> activateFloors;
    public long unlockDate;
    public int logType;
    public short seq;
    public long calibationTime;

    public void setAPICommand(int APICommand) {
        this.APICommand = APICommand;
    }

    public int getAPICommand() {
        return APICommand;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public byte getCommand() {
        return command;
    }

    public void setTransferData(byte[] transferData) {
        this.transferData = transferData;
    }

    public byte[] getTransferData() {
        return transferData;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public int getOp() {
        return op;
    }

    public void setOpValue(int opValue) {
        this.opValue = opValue;
    }

    public int getOpValue() {
        return opValue;
    }

    public void setmUid(int mUid) {
        this.mUid = mUid;
    }

    public int getmUid() {
        return mUid;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public void setAdminPs(String adminPs) {
        this.adminPs = adminPs;
    }

    public String getAdminPs() {
        return adminPs;
    }

    public void setUnlockKey(String unlockKey) {
        this.unlockKey = unlockKey;
    }

    public String getUnlockKey() {
        return unlockKey;
    }

    public void setLockFlagPos(int lockFlagPos) {
        this.lockFlagPos = lockFlagPos;
    }

    public int getLockFlagPos() {
        return lockFlagPos;
    }

    public void setAesKeyArray(byte[] aesKeyArray) {
        this.aesKeyArray = aesKeyArray;
    }

    public byte[] getAesKeyArray() {
        return aesKeyArray;
    }

    public void setTimezoneOffSet(long timezoneOffSet) {
        this.timezoneOffSet = timezoneOffSet;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setHotelData(HotelData hotelData) {
        this.hotelData = hotelData;
    }

    public void setAccessoryInfo(AccessoryInfo accessoryInfo) {
        this.accessoryInfo = accessoryInfo;
    }

    public AccessoryInfo getAccessoryInfo() {
        return accessoryInfo;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setValidityInfo(ValidityInfo validityInfo) {
        this.validityInfo = validityInfo;
    }

    public void setNo(long no) {
        this.no = no;
    }

    public void setOriginalPwd(String originalPwd) {
        this.originalPwd = originalPwd;
    }

    public void setActivateFloors(List<Integer> activateFloors) {
        this.activateFloors = activateFloors;
    }

    public void setUnlockDate(long unlockDate) {
        this.unlockDate = unlockDate;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public void setSeq(short seq) {
        this.seq = seq;
    }

    public short getSeq() {
        return seq;
    }

    public void setCalibationTime(long calibationTime) {
        this.calibationTime = calibationTime;
    }
}
