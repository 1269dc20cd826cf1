/*
 * Holds a response message, status and a list of app entries, each with id, logo URL, title, URL
 * and created string.
 */
package com.BelleLio.Test.model;

import java.util.ArrayList;

public class MoreAppList {
    public  String message;
    public  String status;
    public ArrayList<more_app_list> more_app_list;


    public  class more_app_list{
     public  String id ;
     public  String app_logo_url ;
     public  String app_title ;
     public String app_url;
      public  String created ;
    }
}
