<?xml version="1.0" encoding="ISO-8859-1"?>
<helpset version="2.0">
  <title>Audio Control Help</title>
  <maps>
    <homeID>audiocontrol</homeID>
    <mapref location="Map.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Contents</label>
    <type>javax.help.TOCView</type>
    <data>AudioControlTOC.xml</data>
  </view>
</helpset>
