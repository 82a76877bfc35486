package com.prirara.arfloterias; public class preferencesdialog extends anywheresoftware.b4a.B4AClass.ImplB4AClass {}
