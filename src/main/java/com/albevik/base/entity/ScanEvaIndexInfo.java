/*
 * Holds one index entry of a scan evaluation. ScanEvaluateRequest carries a list of these in
 * ZBList, which goes out with each submission. The class only stores values through getters and
 * setters.
 */
package com.albevik.base.entity;

public class ScanEvaIndexInfo
{
    /**
     * FZBId : b5cb3713-2cca-4b3b-be35-b73e19ff2b63
     * DF : 0.4
     * Id : 672c5017-1bb4-45ae-81ba-0c78e499f964
     * IndexType : 8
     * PJCYDXId : b30388d4-96cf-42a2-b766-bbdbd4df25c4
     * ZBLX : 0
     * ZBMC : 衣服干净整洁
     */

    private String FZBId;
    /**
     * A double, so fractional scores such as the sample 0.4 keep their decimal part.
     */
    private double DF;
    private String Id;
    /**
     * IndexType and ZBLX are ints, so a missing value reads as 0.
     */
    private int IndexType;
    private String PJCYDXId;
    private int ZBLX;
    private String ZBMC;

    public double getDF() {
        return DF;
    }

    public String getFZBId() {
        return FZBId;
    }

    public String getId() {
        return Id;
    }

    public int getIndexType() {
        return IndexType;
    }

    public String getPJCYDXId() {
        return PJCYDXId;
    }

    public int getZBLX() {
        return ZBLX;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setFZBId(String FZBId) {
        this.FZBId = FZBId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIndexType(int IndexType) {
        this.IndexType = IndexType;
    }

    public void setPJCYDXId(String PJCYDXId) {
        this.PJCYDXId = PJCYDXId;
    }

    public void setZBLX(int ZBLX) {
        this.ZBLX = ZBLX;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }
}
