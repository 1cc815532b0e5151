/*
 * Holds one menu node that is read from JSON through Gson, queried, refreshed, updated and deleted
 * through a greenDAO session, and written to an Android Parcel or through Java serialization.
 * Children are not fetched until getChildMenusList runs a query keyed by menuId and userId on the
 * attached DaoSession, which __setDaoSession must have supplied first. getRealChildMenusList then
 * narrows that cached list to the logged-in user. writeToParcel, the Parcel constructor and
 * readFromParcel share one fixed field order.
 */
package com.albevik.base.entity;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zenlavex.lib.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.common.Commons;
import com.albevik.base.greendao.DaoSession;
import com.albevik.base.greendao.MenuEntityDao;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class MenuEntity implements Parcelable, Serializable {
    /**
     * Retained only in source, so this empty annotation leaves nothing in class files or at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Permission {
    }

    public static final int PERMISSION_NONE = 0;//无权限(老师为空和设置了的默认无权限)
    public static final int PERMISSION_ALL = 1;//管理员权限
    public static final int PERMISSION_LEADER = 2;//维护者权限(对应跨班修改)
    public static final int PERMISSION_COURSE = 3;//任课老师权限
    public static final int PERMISSION_EVALUATE = 4;//评价管理权限
    public static final int PERMISSION_PART = 5;//班主任权限(负责所任负责的班级)
    /**
     * 目录
     */
    public static final int TYPE_DIRECTORY = 1;
    /**
     * 菜单
     */
    public static final int TYPE_MENU = 2;

    private boolean isManage = false;
    private boolean isAssistant;
    /**
     * Fixed so Java serialization keeps accepting earlier serialized forms; changing it makes
     * those unreadable. daoSession and myDao are transient, so they are never serialized.
     */
    private static final long serialVersionUID = -6305207009335842887L;
    /**
     * Gson maps the JSON key Id onto menuId; the other fields carry no annotation and are matched
     * by their own names, e.g. the key ParentId fills ParentId.
     */
    @SerializedName("Id")
    private String menuId;

    private String ParentId;
    private String Name;
    private int MenuType;
    private int ModuleType;
    //测评情况上报页面标识
    private int ReportModel;
    private String CodeOREId;
    private String DIcon;
    private String TIcon;
    private String H5Path;
    private int OrderNumber;
    private int CJ;

    private List<MenuEntity> ChildMenusList;
    public int QXDJ;//权限等级
    public String userId;
    public int userType;//用户类型，例如家长、老师、学生
    public int section;

    //唯一标识
    private String uniqueId;
    /**
     * 每个模块的实体对应的图标
     */
    private int localLogo;

    /**
     * Gson skips transient fields, so daoSession and myDao stay null and the result is detached
     * until __setDaoSession is called.
     */
    public static MenuEntity objectFromData(String str) {
        return new Gson().fromJson(str, MenuEntity.class);
    }

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient MenuEntityDao myDao;

    public MenuEntity() {
    }

    /**
     * Sets every stored column but leaves ChildMenusList null, so children are queried on first
     * access; isManage and localLogo keep their defaults.
     */
    public MenuEntity(boolean isAssistant, String menuId, String ParentId, String Name, int MenuType, int ModuleType, int ReportModel, String CodeOREId, String DIcon, String TIcon, String H5Path, int OrderNumber, int CJ, int QXDJ, String userId, int userType, int section, String uniqueId) {
        this.isAssistant = isAssistant;
        this.menuId = menuId;
        this.ParentId = ParentId;
        this.Name = Name;
        this.MenuType = MenuType;
        this.ModuleType = ModuleType;
        this.ReportModel = ReportModel;
        this.CodeOREId = CodeOREId;
        this.DIcon = DIcon;
        this.TIcon = TIcon;
        this.H5Path = H5Path;
        this.OrderNumber = OrderNumber;
        this.CJ = CJ;
        this.QXDJ = QXDJ;
        this.userId = userId;
        this.userType = userType;
        this.section = section;
        this.uniqueId = uniqueId;
    }

    /**
     * Copies only the menu fields. isAssistant, QXDJ, userId, userType, section, uniqueId,
     * localLogo, the child list and the DAO session stay at their defaults, so the copy is
     * detached: delete, refresh, update and getChildMenusList all throw DaoException on it.
     */
    public MenuEntity Copy() {
        MenuEntity menuEntity = new MenuEntity();
        menuEntity.setMenuId(this.menuId);
        menuEntity.setParentId(this.ParentId);
        menuEntity.setName(this.Name);
        menuEntity.setMenuType(this.MenuType);
        menuEntity.setModuleType(this.ModuleType);
        menuEntity.setReportModel(this.ReportModel);
        menuEntity.setCodeOREId(this.CodeOREId);
        menuEntity.setDIcon(this.DIcon);
        menuEntity.setTIcon(this.TIcon);
        menuEntity.setH5Path(this.H5Path);
        menuEntity.setOrderNumber(this.OrderNumber);
        menuEntity.setCJ(this.CJ);
        return menuEntity;
    }

    public int getCJ() {
        return CJ;
    }

    public String getH5Path() {
        return H5Path;
    }

    public void setH5Path(String h5Path) {
        this.H5Path = h5Path;
    }

    /**
     * To-many relationship, resolved on first access.
     */
    public List<MenuEntity> getChildMenusList() {
        // synchronized to keep consistency even when touched from different
        // threads
        if (ChildMenusList == null) {
            // Reads the field into a local once, so the null check and the query use the same
            // session.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<MenuEntity> ChildMenusListNew = daoSession.getMenuEntityDao().
                    _queryMenuEntity_ChildMenusList(menuId, userId);

            synchronized (this) {
                if (ChildMenusList == null) {
                    ChildMenusList = ChildMenusListNew;
                }
            }

        }
        return ChildMenusList;

    }

    /**
     * Returns the field as it stands without touching the database, so it is null until loaded,
     * set or unparceled, and it never throws on a detached instance.
     */
    public List<MenuEntity> getChildMenusListNoDB() {
        return ChildMenusList;
    }

    public String getParentId() {
        return ParentId;
    }

    public String getName() {
        return Name;
    }

    public String getTIcon() {
        return TIcon;
    }

    public String getDIcon() {
        return DIcon;
    }

    public int getMenuType() {
        return MenuType;
    }

    public String getCodeOREId() {
        return CodeOREId;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public int getReportModel() {
        return ReportModel;
    }

    public String getMenuId() {
        return menuId;
    }

    public int getOrderNumber() {
        return OrderNumber;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * At a densityDpi of at most 2 DIcon is preferred, otherwise TIcon, and a null or empty
     * preferred value falls back to the other one. With densityDpi 480, TIcon empty and DIcon set,
     * DIcon is returned.
     */
    public String getLogo() {
        Resources resources = Utils.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int dpi = metrics.densityDpi;
        if (dpi <= 2) {
            return TextUtils.isEmpty(DIcon) ? TIcon : DIcon;
        } else {
            return TextUtils.isEmpty(TIcon) ? DIcon : TIcon;
        }
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null too, so delete, refresh and update
        // then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMenuEntityDao() : null;
    }

    /**
     * This pair and isAssistant/setAssistant read and write the same field.
     */
    public boolean getIsAssistant() {
        return this.isAssistant;
    }

    public void setIsAssistant(boolean isAssistant) {
        this.isAssistant = isAssistant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor and readFromParcel exactly, so a new field
     * has to go in at the same place in all three. isManage is not written, so it is false after a
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isAssistant ? (byte) 1 : (byte) 0);
        dest.writeString(this.menuId);
        dest.writeString(this.ParentId);
        dest.writeString(this.Name);
        dest.writeInt(this.MenuType);
        dest.writeInt(this.ModuleType);
        dest.writeInt(this.ReportModel);
        dest.writeString(this.CodeOREId);
        dest.writeString(this.DIcon);
        dest.writeString(this.TIcon);
        dest.writeString(this.H5Path);
        dest.writeInt(this.OrderNumber);
        dest.writeInt(this.CJ);
        // A null list is written so that createTypedArrayList reads it back as null; each child is
        // written by this same method, so the whole tree is copied.
        dest.writeTypedList(this.ChildMenusList);
        dest.writeInt(this.QXDJ);
        dest.writeString(this.userId);
        dest.writeInt(this.userType);
        dest.writeInt(this.section);
        dest.writeString(this.uniqueId);
        dest.writeInt(this.localLogo);
    }

    public MenuEntity(Parcel in) {
        this.isAssistant = in.readByte() != 0;
        this.menuId = in.readString();
        this.ParentId = in.readString();
        this.Name = in.readString();
        this.MenuType = in.readInt();
        this.ModuleType = in.readInt();
        this.ReportModel = in.readInt();
        this.CodeOREId = in.readString();
        this.DIcon = in.readString();
        this.TIcon = in.readString();
        this.H5Path = in.readString();
        this.OrderNumber = in.readInt();
        this.CJ = in.readInt();
        // Children are rebuilt through CREATOR, recursing down the tree.
        this.ChildMenusList = in.createTypedArrayList(MenuEntity.CREATOR);
        this.QXDJ = in.readInt();
        this.userId = in.readString();
        this.userType = in.readInt();
        this.section = in.readInt();
        this.uniqueId = in.readString();
        this.localLogo = in.readInt();
    }

    /**
     * Overwrites this instance in place in the writeToParcel order; daoSession and myDao are left
     * as they were.
     */
    public void readFromParcel(Parcel in) {
        this.isAssistant = in.readByte() != 0;
        this.menuId = in.readString();
        this.ParentId = in.readString();
        this.Name = in.readString();
        this.MenuType = in.readInt();
        this.ModuleType = in.readInt();
        this.ReportModel = in.readInt();
        this.CodeOREId = in.readString();
        this.DIcon = in.readString();
        this.TIcon = in.readString();
        this.H5Path = in.readString();
        this.OrderNumber = in.readInt();
        this.CJ = in.readInt();
        this.ChildMenusList = in.createTypedArrayList(MenuEntity.CREATOR);
        this.QXDJ = in.readInt();
        this.userId = in.readString();
        this.userType = in.readInt();
        this.section = in.readInt();
        this.uniqueId = in.readString();
        this.localLogo = in.readInt();
    }

    /**
     * Required by Parcelable to rebuild instances; it delegates to the Parcel constructor.
     */
    public static final Creator<MenuEntity> CREATOR = new Creator<MenuEntity>() {
        @Override
        public MenuEntity createFromParcel(Parcel source) {
            return new MenuEntity(source);
        }

        @Override
        public MenuEntity[] newArray(int size) {
            return new MenuEntity[size];
        }
    };

    public void setQXDJ(int QXDJ) {
        this.QXDJ = QXDJ;
    }

    public int getQXDJ() {
        return QXDJ;
    }

    @Override
    public String toString() {
        // Only some fields are printed, and ChildMenusList goes through each child's toString, so
        // a loaded tree is printed in full.
        return "MenuEntity{" +
                "Id='" + menuId + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", Name='" + Name + '\'' +
                ", MenuType=" + MenuType +
                ", ModuleType=" + ModuleType +
                ", CodeOREId='" + CodeOREId + '\'' +
                ", DIcon='" + DIcon + '\'' +
                ", TIcon='" + TIcon + '\'' +
                ", ChildMenusList=" + ChildMenusList +
                '}';
    }

    public void setParentId(String parentId) {
        this.ParentId = parentId;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setMenuType(int menuType) {
        this.MenuType = menuType;
    }

    public void setModuleType(int moduleType) {
        this.ModuleType = moduleType;
    }

    public void setReportModel(int ReportModel) {
        this.ReportModel = ReportModel;
    }

    public void setCodeOREId(String codeOREId) {
        this.CodeOREId = codeOREId;
    }

    public void setDIcon(String DIcon) {
        this.DIcon = DIcon;
    }

    public void setTIcon(String TIcon) {
        this.TIcon = TIcon;
    }

    public void setOrderNumber(int orderNumber) {
        this.OrderNumber = orderNumber;
    }

    public void setCJ(int CJ) {
        this.CJ = CJ;
    }

    public void setChildMenusList(List<MenuEntity> childMenusList) {
        this.ChildMenusList = childMenusList;
    }

    /**
     * Clearing the cache makes the next getChildMenusList query again; synchronized so it cannot
     * interleave with the locked assignment in that method.
     */
    public synchronized void resetChildMenusList() {
        ChildMenusList = null;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isAssistant() {
        return isAssistant;
    }

    public void setAssistant(boolean assistant) {
        isAssistant = assistant;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * 只保留属于当前登录用户的子菜单
     */
    public List<MenuEntity> getRealChildMenusList() {
        // The child list is filtered in place, so the removed entries are also gone from the
        // cache, and later getChildMenusList calls return the filtered list until
        // resetChildMenusList runs.
        String newUserId = Commons.Companion.getInstance().getUserBean().getUserId();
        // getChildMenusList may query first, so this throws DaoException on a detached instance
        // whose list is not yet cached.
        if (this.getChildMenusList() != null) {
            Iterator<MenuEntity> iterator = this.ChildMenusList.iterator();
            while (iterator.hasNext()){
                MenuEntity menuEntityTemp = iterator.next();
                // A child is kept only when its userId equals the logged-in user's id; with
                // children for users A and B and B logged in, only B's entry remains.
                if (!menuEntityTemp.userId.equals(newUserId)){
                    iterator.remove();
                }
            }
            return this.ChildMenusList;
        } else {
            return null;
        }
    }

    public int getLocalLogo() {
        return localLogo;
    }

    public void setLocalLogo(int localLogo) {
        this.localLogo = localLogo;
    }

    public boolean isManage() {
        return isManage;
    }

    public void setManage(boolean manage) {
        isManage = manage;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so an instance from Gson, Copy or a Parcel has
        // none and throws here.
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
        // Overwrites this instance's fields with the stored row.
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
        // Writes the current field values back to the stored row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
