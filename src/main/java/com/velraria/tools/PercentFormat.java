/*
 * Turns the ratio data/total into a percentage string with two decimals, either through the
 * locale's percent formatter or through a fixed "0.00%" pattern.
 */
package com.velraria.tools;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PercentFormat {
	
	/**  
     * 普通百分比格式化
     */ 
    public static String formatPercent(int data,int total) {   
        NumberFormat nt = NumberFormat.getPercentInstance();   
       // 设置百分数精确度2即保留两位小数   
        nt.setMinimumFractionDigits(2);   
        // Division is done in doubles, so total 0 yields Infinity or NaN instead of throwing; 1 of
        // 3 gives 33.33%.
        return nt.format((1.0 * data)/(total*1.0)); 
    }   
    /**  
     * 精确百分比格式化
     */ 
    public static String formatPercentFixed(int data,int total) {    
       // 设置百分数精确度2即保留两位小数   
    	double a=data*1.0;
    	double b= a/ total;
        // The % in the pattern multiplies by 100, so 0.5 formats as 50.00%.
        return  new  DecimalFormat("0.00%").format(b);  
    }    
}
