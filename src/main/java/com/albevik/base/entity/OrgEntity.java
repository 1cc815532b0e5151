/*
 * Represents an organization node that Gson can build from JSON, greenDAO can store, and Android
 * can flatten to a Parcel. It also feeds picker wheels and popups through IPickerViewData and
 * PopupData, and both of those show Name. Child nodes sit in ChidOrgList: getChidOrgList loads
 * them lazily from the database once __setDaoSession has bound a session, getChildListNoDb returns
 * them without a query, and resetChidOrgList clears them so the next access queries again. delete,
 * refresh and update need the DAO that __setDaoSession caches. The Parcel constructor and
 * readFromParcel must read fields in exactly the order writeToParcel writes them, nested child
 * list included.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import app.annotation.WheelName;
import app.annotation.WheelCode;
import app.util.SerializationUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.greendao.DaoSession;
import com.albevik.base.greendao.OrgEntityDao;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class OrgEntity implements Parcelable, Serializable, PopupData, Parcelable.Creator<OrgEntity>, IPickerViewData {
    /**
     * Values meant for section (JSON key SSXDLX). They are plain ints and nothing here checks the
     * range.
     */
    public static final int SECTION_NONE=0;//无学段
    public static final int SECTION_PRIMARY =1;//小学
    public static final int SECTION_MIDDLE=2;//初中
    public static final int SECTION_BOTH=3;//初中、小学

    private static final long serialVersionUID = 6787149590518367069L;
    /**
     * 组织机构编号
     */
    @WheelCode
    private String Id;
    /**
     * 组织机构名称
     */
    @WheelName
    private String Name;

    private String ParentId;

    /**
     * Has no SerializedName, so Gson maps this field from the key "schoolId" spelled exactly as
     * the field name.
     */
    public String schoolId;
    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
    //SSXQ 所属辖区
    @SerializedName("SSXQ")
    private String areaId;
    /**
     * Alias through Number are also unannotated, so their JSON keys must match these field names
     * exactly, case included.
     */
    private String Alias;
    private String RXN;
    private int GradeNumber;
    private int Hierarchy;
    private int Number;
    /**
     * isEnable and isDelete are combined by isEnable() below: the entity counts as usable unless
     * isDelete is 1 or isEnable is 2.
     */
    @SerializedName("SYZT")
    private int  isEnable;//使用状态
    @SerializedName("SFSC")
    private int isDelete;//是否删除
    @SerializedName("SSXDLX")
    private @Section
    int section ;//学段
    /**
     * 班主任
     */
    private String BZRID;
    /**
     * A null value means the children are not loaded, so getChidOrgList will query. A non-null
     * list, even an empty one or one Gson filled from a ChidOrgList key, is returned as is.
     */
    private  List<OrgEntity> ChidOrgList;
    /**
     * Creates a fresh Gson on each call. The result has no session bound, so DAO calls throw until
     * __setDaoSession is used.
     */
    public static OrgEntity objectFromData(String str) {

        return new Gson().fromJson(str, OrgEntity.class);
    }
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient OrgEntityDao myDao;
    /**
     * BZRID is taken here and is written to the Parcel together with the other fields.
     */
    public OrgEntity(String Id, String schoolId, String Name, String ParentId, String Alias, String RXN,
                     int GradeNumber, int Hierarchy, int Number, String areaId, int isEnable, int isDelete,
                     int section, String BZRID) {
        // ChidOrgList is left null, so an attached instance loads its children on the first
        // getChidOrgList.
        this.Id = Id;
        this.schoolId = schoolId;
        this.Name = Name;
        this.ParentId = ParentId;
        this.Alias = Alias;
        this.RXN = RXN;
        this.GradeNumber = GradeNumber;
        this.Hierarchy = Hierarchy;
        this.Number = Number;
        this.areaId = areaId;
        this.isEnable = isEnable;
        this.isDelete = isDelete;
        this.section = section;
        this.BZRID = BZRID;
    }
    public OrgEntity() {
    }
    @Override
    public String getItemId() {
        return Id;
    }

    /**
     * The picker text and the popup text (getItemText) both come from Name, so renaming changes
     * both displays.
     */
    @Override
    public String getPickerViewText() {
        return Name;
    }

    @Override
    public String getItemText() {
        return Name;
    }

    /**
     * Mirrors writeToParcel field by field. The children are rebuilt recursively through CREATOR,
     * and a list written as null reads back as null.
     */
    public OrgEntity(Parcel in) {
        Id = in.readString();
        schoolId = in.readString();
        Name = in.readString();
        ParentId = in.readString();
        Alias = in.readString();
        RXN = in.readString();
        GradeNumber = in.readInt();
        Hierarchy = in.readInt();
        Number = in.readInt();
        areaId = in.readString();
        isEnable = in.readInt();
        isDelete = in.readInt();
        section = in.readInt();
        BZRID = in.readString();
        ChidOrgList = in.createTypedArrayList(OrgEntity.CREATOR);
    }

    /**
     * The static creator the platform looks up when unparcelling. The instance-level
     * createFromParcel and newArray further down do the same work, because the class also
     * implements Parcelable.Creator.
     */
    public static final Creator<OrgEntity> CREATOR = new Creator<OrgEntity>() {
        @Override
        public OrgEntity createFromParcel(Parcel in) {
            return new OrgEntity(in);
        }

        @Override
        public OrgEntity[] newArray(int size) {
            return new OrgEntity[size];
        }
    };

    /** Binds this entity to a DAO session; a null session detaches it. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The cached DAO is what delete, refresh and update test. Passing null detaches the
        // entity, and those calls then throw DaoException.
        myDao = daoSession != null ? daoSession.getOrgEntityDao() : null;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getParentId() {
        return this.ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public String getAlias() {
        return this.Alias;
    }

    public void setAlias(String Alias) {
        this.Alias = Alias;
    }

    public String getRXN() {
        return this.RXN;
    }

    public void setRXN(String RXN) {
        this.RXN = RXN;
    }

    public int getGradeNumber() {
        return this.GradeNumber;
    }

    public void setGradeNumber(int GradeNumber) {
        this.GradeNumber = GradeNumber;
    }

    public int getHierarchy() {
        return this.Hierarchy;
    }

    public void setHierarchy(int Hierarchy) {
        this.Hierarchy = Hierarchy;
    }

    public int getNumber() {
        return this.Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
    public int getIsEnable(){
        return isEnable;
    }
    public void setIsEnable(int isEnable){
        this.isEnable=isEnable;
    }
    public int getIsDelete(){
        return isDelete;
    }
    public void setIsDelete(int isDelete){
        this.isDelete=isDelete;
    }

    /**
     * A non-null list makes getChidOrgList return it without querying. Null has the same effect as
     * resetChidOrgList, but this setter takes no lock.
     */
    public void setChidOrgList(List<OrgEntity> ChidOrgList) {
        this.ChidOrgList = ChidOrgList;
    }
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    public int getSection() {
        return section;
    }

    public void setSection(@Section int section) {
        this.section = section;
    }

    public String getBZRID() {
        return BZRID;
    }

    public void setBZRID(String BZRID) {
        this.BZRID = BZRID;
    }

    /**
     * Instance versions of the Creator methods, equivalent to CREATOR.
     */
    @Override
    public OrgEntity createFromParcel(Parcel source) {
        return new OrgEntity(source);
    }

    @Override
    public OrgEntity[] newArray(int size) {
        return new OrgEntity[size];
    }

    /**
     * Example: isDelete=0 with isEnable=1 gives true, isDelete=1 gives false whatever isEnable is,
     * and isEnable=2 gives false. Any other combination, such as both fields 0, counts as enabled.
     */
    public boolean isEnable() {
        return isDelete!=1&&isEnable!=2;
    }

    /**
     * Reads the fields back in the order writeToParcel writes them.
     *
     * @param in parcel.
     */
    public void readFromParcel(Parcel in) {
        Id = in.readString();
        schoolId = in.readString();
        Name = in.readString();
        ParentId = in.readString();
        Alias = in.readString();
        RXN = in.readString();
        GradeNumber = in.readInt();
        Hierarchy = in.readInt();
        Number = in.readInt();
        areaId = in.readString();
        isEnable = in.readInt();
        isDelete = in.readInt();
        section = in.readInt();
        BZRID = in.readString();
        // Nested children become new instances through CREATOR, and the previous child list is
        // replaced, not merged.
        ChidOrgList = in.createTypedArrayList(CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must be read at the same position in both the Parcel constructor and
        // readFromParcel, or every later value shifts. writeTypedList writes a -1 count for a null
        // list, which createTypedArrayList turns back into null.
        dest.writeString(Id);
        dest.writeString(schoolId);
        dest.writeString(Name);
        dest.writeString(ParentId);
        dest.writeString(Alias);
        dest.writeString(RXN);
        dest.writeInt(GradeNumber);
        dest.writeInt(Hierarchy);
        dest.writeInt(Number);
        dest.writeString(areaId);
        dest.writeInt(isEnable);
        dest.writeInt(isDelete);
        dest.writeInt(section);
        dest.writeString(BZRID);
        dest.writeTypedList(ChidOrgList);
    }

    /*读取子集合数据，不进行数据库读取*/
    public List<OrgEntity> getChildListNoDb() {
        // Can return null when the children were never loaded or were reset.
        return ChidOrgList;
    }
    /*复制子集合并进行深度复制*/
    public List<OrgEntity> getChildCloneList() {
        // Never returns null: when getChidOrgList throws (for example DaoException on a detached
        // entity with no loaded children) or yields null, the caller gets this empty list.
        List<OrgEntity> tempEntity=new ArrayList<>();
        List<OrgEntity> chidOrgList;
        try {
            chidOrgList = getChidOrgList();
        } catch (Exception e) {
            e.printStackTrace();
            return tempEntity;
        }
        if (chidOrgList==null){
            return tempEntity;
        }
        for (OrgEntity orgEntity : ChidOrgList) {
            OrgEntity clone = SerializationUtils.deepCopy(orgEntity);
            // Each copy gets a non-null child list, so getChidOrgList on the copy returns that
            // list directly instead of needing a DAO session.
            if (clone.ChidOrgList==null){
                clone.ChidOrgList=new ArrayList<>();
            }
            tempEntity.add(clone);
        }
        return tempEntity;
    }
    /*清空子集合*/
    public synchronized void resetChidOrgList(){
        // Locks on this, the same monitor getChidOrgList holds when storing a query result, so a
        // reset cannot interleave with that store.
        ChidOrgList=null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrgEntity> getChidOrgList() {
        // The query runs outside the lock, so two threads may both query. The inner null check
        // keeps whichever result is stored first and discards the other.
        if (ChidOrgList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown when the children are not loaded and no session is bound, for example
                // after objectFromData or unparcelling with no children.
                throw new DaoException("Entity is detached from DAO context");
            }
            OrgEntityDao targetDao = daoSession.getOrgEntityDao();
            List<OrgEntity> ChidOrgListNew = targetDao._queryOrgEntity_ChidOrgList(Id);
            synchronized (this) {
                if (ChidOrgList == null) {
                    ChidOrgList = ChidOrgListNew;
                }
            }
        }
        return ChidOrgList;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession with a non-null session. refresh and update below
        // need the same.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public String toString() {
        return "OrgEntity{" +
                "Id='" + Id + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", Name='" + Name + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", Alias='" + Alias + '\'' +
                ", GradeNumber=" + GradeNumber +
                ", Hierarchy=" + Hierarchy +
                ", Number=" + Number +
                ", areaId='" + areaId + '\'' +
                ", ChidOrgList=" + ChidOrgList +
                '}';
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time. It only marks where section
     * values belong and checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface Section{

    }
}
