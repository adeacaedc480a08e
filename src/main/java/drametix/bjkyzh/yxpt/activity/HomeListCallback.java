package drametix.bjkyzh.yxpt.activity;

import c.c.c.b.a_2;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;

class HomeListCallback extends a_2<List<Home_ZX_Info>> {

    final SearchArrCallback owner;

    HomeListCallback(SearchArrCallback owner) {
        this.owner = owner;
    }
}
