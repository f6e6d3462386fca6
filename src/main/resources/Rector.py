from sikuli import *
print Image.create("Rector.png")
