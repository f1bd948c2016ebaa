// Bean of the app: reply of getUnitList; no caller reads a field of it yet.
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

public class UnitBean implements Serializable {
}
